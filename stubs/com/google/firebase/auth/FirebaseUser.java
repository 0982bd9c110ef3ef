// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth, not served here): an account kept on
// this machine. Its ID token's claims are the account's own plus those the server set (none unless a purchase
// was verified, which cannot happen here).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.local.LocalBackend;
import java.util.HashMap;
import java.util.Map;

public class FirebaseUser {

    private final LocalBackend backend;
    private final LocalBackend.Account account;

    FirebaseUser(LocalBackend backend, LocalBackend.Account account) {
        this.backend = backend;
        this.account = account;
    }

    public String getUid() {
        return account.uid;
    }

    public String getDisplayName() {
        synchronized (backend) {
            return account.displayName;
        }
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        Map<String, Object> claims = new HashMap<>();
        synchronized (backend) {
            claims.put("user_id", account.uid);
            claims.put("sub", account.uid);
            if (account.email != null) claims.put("email", account.email);
            if (account.displayName != null) claims.put("name", account.displayName);
            claims.put("auth_time", System.currentTimeMillis() / 1000);
            Map<String, Object> custom = backend.customClaims.get(account.uid);
            if (custom != null) claims.putAll(custom);
        }
        return Tasks.forResult(new GetTokenResult(claims));
    }
}
