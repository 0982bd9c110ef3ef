// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage, not served here): the entry to
// the files kept on this machine (in com.google.firebase.local.LocalBackend).
package com.google.firebase.storage;

public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
