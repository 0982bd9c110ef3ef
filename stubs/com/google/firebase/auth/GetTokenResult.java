// Stand-in for com.google.firebase.auth.GetTokenResult (firebase-auth, not served here).
package com.google.firebase.auth;

import java.util.Map;

/**
 * Holds only the claims map, with no token string, unlike Firebase's GetTokenResult.
 */
public class GetTokenResult {

    private final Map<String, Object> claims;

    public GetTokenResult(Map<String, Object> claims) {
        this.claims = claims;
    }

    public Map<String, Object> getClaims() {
        return claims;
    }
}
