// Stand-in for com.google.firebase.functions.FirebaseFunctionsException (firebase-functions, not served
// here): how a callable that refuses fails its task.
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

public class FirebaseFunctionsException extends FirebaseException {

    public enum Code { INVALID_ARGUMENT, NOT_FOUND, PERMISSION_DENIED, UNAUTHENTICATED }

    private final Code code;

    FirebaseFunctionsException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
