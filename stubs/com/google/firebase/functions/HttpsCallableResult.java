// Stand-in for com.google.firebase.functions.HttpsCallableResult (firebase-functions, not served here).
package com.google.firebase.functions;

public class HttpsCallableResult {

    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    /** The callable's answer as the real client decodes JSON: a Map for an object, or a String, Long… */
    public Object getData() {
        return data;
    }
}
