// Stand-in for com.google.firebase.functions.FirebaseFunctions (firebase-functions, not served here): the
// callables run on this machine (LocalCallables) against the database and accounts kept here.
package com.google.firebase.functions;

public class FirebaseFunctions {

    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    private FirebaseFunctions() {
    }

    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
