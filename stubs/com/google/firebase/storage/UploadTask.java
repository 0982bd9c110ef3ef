// Stand-in for com.google.firebase.storage.UploadTask (firebase-storage, not served here): only its
// TaskSnapshot, the result of StorageReference.putBytes.
package com.google.firebase.storage;

public class UploadTask {

    private UploadTask() {
    }

    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
