// Stand-in for com.google.firebase.storage.StorageException (firebase-storage, not served here): how a
// download of a missing or too large file fails.
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {

    StorageException(String message) {
        super(message);
    }
}
