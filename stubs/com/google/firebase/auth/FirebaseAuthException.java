// Stand-in for com.google.firebase.auth.FirebaseAuthException (firebase-auth, not served here): how a refused
// sign-in or sign-up fails, with the real service's messages.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {

    public FirebaseAuthException(String message) {
        super(message);
    }
}
