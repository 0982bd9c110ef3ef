// Stand-in for com.google.firebase.database.DatabaseError (firebase-database, not served here): the type
// onCancelled receives; the tree kept on this machine never cancels a listener.
package com.google.firebase.database;

public class DatabaseError {

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
