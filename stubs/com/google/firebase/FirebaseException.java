// Stand-in for com.google.firebase.FirebaseException (firebase-common, not served here):
// the base of the exceptions the auth and functions stand-ins fail their tasks with.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
