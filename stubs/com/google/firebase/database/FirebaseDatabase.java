// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database, not served here): the entry
// to the Realtime Database kept on this machine (com.google.firebase.local.LocalTree).
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** Accepted: the data stays in this process's memory either way. */
    public void setPersistenceEnabled(boolean isEnabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
