// Stand-in for com.google.firebase.database.DatabaseError (firebase-database, not served here): the type
// onCancelled receives; the tree kept on this machine never cancels a listener.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
