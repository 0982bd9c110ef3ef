// Stand-in for com.google.firebase.storage.StorageReference (firebase-storage, not served here): a file path
// whose bytes are kept in this process's memory; the tasks complete at once, their listeners run on the main
// thread.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.local.LocalBackend;

public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String joined = path + "/" + pathString;
        return new StorageReference(joined.replaceAll("/+", "/").replaceAll("^/|/$", ""));
    }

    /** The real method answers an UploadTask, itself a Task of its TaskSnapshot. */
    public Task<UploadTask.TaskSnapshot> putBytes(byte[] bytes) {
        LocalBackend backend = LocalBackend.get();
        synchronized (backend) {
            backend.storage.put(path, bytes.clone());
        }
        return Tasks.forResult(new UploadTask.TaskSnapshot());
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        LocalBackend backend = LocalBackend.get();
        byte[] bytes;
        synchronized (backend) {
            bytes = backend.storage.get(path);
        }
        if (bytes == null) {
            return Tasks.forException(new StorageException("Object does not exist at location."));
        }
        if (bytes.length > maxDownloadSizeBytes) {
            return Tasks.forException(new StorageException("the maximum allowed buffer size was exceeded."));
        }
        return Tasks.forResult(bytes.clone());
    }
}
