// Stand-in for com.google.firebase.auth.FirebaseAuthException (firebase-auth, not served here): how a refused
// sign-in or sign-up fails, with the real service's error codes (ERROR_WRONG_PASSWORD…).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {

    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
