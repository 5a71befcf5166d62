// Replacement for the Firebase Realtime Database: a cancelled read.
package com.google.firebase.database;

public class DatabaseError {
}
