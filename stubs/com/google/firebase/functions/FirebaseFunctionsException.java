// Stand-in for com.google.firebase.functions.FirebaseFunctionsException (firebase-functions, not served
// here): how a callable that refuses fails its task.
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

public class FirebaseFunctionsException extends FirebaseException {

    FirebaseFunctionsException(String message) {
        super(message);
    }
}
