// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid, not served here): this device's push
// token, made on this machine and kept for the life of the Application.
package com.google.firebase.iid;

import com.google.firebase.local.LocalBackend;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return LocalBackend.get().instanceIdToken();
    }
}
