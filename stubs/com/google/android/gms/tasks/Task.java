// Stand-in for Play services' Task: an already completed result that hands itself to a listener.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<T> {

    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        // The listener is called at once, and the activity is ignored.
        listener.onComplete(this);
        return this;
    }
}
