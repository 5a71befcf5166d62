// Replacement for the Firebase Realtime Database: a node of the JSON file, a HashMap if an object.
package com.google.firebase.database;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

public class DataSnapshot {

    private final Object node;

    DataSnapshot(Object node) {
        this.node = node;
    }

    public Object getValue() {
        if (!(node instanceof JSONObject)) {
            // Arrays stay JSONArray here, whereas the SDK returns lists.
            return node == JSONObject.NULL ? null : node;
        }
        HashMap<String, Object> children = new HashMap<String, Object>();
        for (Iterator<String> keys = ((JSONObject) node).keys(); keys.hasNext(); ) {
            String key = keys.next();
            children.put(key, new DataSnapshot(((JSONObject) node).opt(key)).getValue());
        }
        return children;
    }
}
