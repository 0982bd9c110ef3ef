// Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth, not served here): the tokens of one
// provider, handed to FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public class AuthCredential {

    private final String provider;
    final String idToken;
    final String accessToken;

    AuthCredential(String provider, String idToken, String accessToken) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    public String getProvider() {
        return provider;
    }
}
