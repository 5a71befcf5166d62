// Stand-in for Firebase Auth: a sign-in succeeds when email and password are both non-empty.
package com.google.firebase.auth;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;

public class FirebaseAuth {

    public static FirebaseAuth getInstance() {
        // Each call gives a new instance, not a singleton.
        return new FirebaseAuth();
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return new Task<AuthResult>(!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password));
    }
}
