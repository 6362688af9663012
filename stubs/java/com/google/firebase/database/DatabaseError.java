// Stand-in for Firebase Realtime Database (not served here). Only the members this app calls; the local
// in-memory tree never cancels a listener, so no error is ever delivered.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
