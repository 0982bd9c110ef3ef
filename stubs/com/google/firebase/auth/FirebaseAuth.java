// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, not served here): sign-in is not rebuilt.
// Accounts live on this machine (com.google.firebase.local.LocalBackend): e-mail accounts made with
// createUserWithEmailAndPassword sign in with their own password only; a Google credential signs in (or
// makes) the account of its Google subject. Like the real service, a password needs 6 characters or more.
// AuthStateListeners hear of each change, and of the current state when added, on the main thread.
package com.google.firebase.auth;

import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.local.LocalBackend;
import com.google.firebase.local.LocalTree;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        LocalBackend backend = LocalBackend.get();
        LocalBackend.Account account = backend.currentAccount();
        return account == null ? null : new FirebaseUser(backend, account);
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        notify(listener);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        LocalBackend backend = LocalBackend.get();
        String login = email == null ? "" : email.trim().toLowerCase();
        LocalBackend.Account account;
        synchronized (backend) {
            if (!login.matches("[^@\\s]+@[^@\\s]+")) {
                return fail("The email address is badly formatted.");
            }
            if (backend.findAccount("password", login) != null) {
                return fail("The email address is already in use by another account.");
            }
            if (password == null || password.length() < 6) {
                return fail("The given password is invalid. [ Password should be at least 6 characters ]");
            }
            account = backend.addAccount("password", login);
            account.email = login;
            account.password = password;
        }
        return signIn(backend, account);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        LocalBackend backend = LocalBackend.get();
        LocalBackend.Account account = backend.findAccount("password", email == null ? "" : email.trim().toLowerCase());
        if (account == null) {
            return fail("There is no user record corresponding to this identifier.");
        }
        // Checked against the password kept in memory, where Firebase Auth checks it on its
        // server.
        if (!account.password.equals(password)) {
            return fail("The password is invalid or the user does not have a password.");
        }
        return signIn(backend, account);
    }

    /** A Google credential signs in the account of the subject ("sub") its ID token names. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        LocalBackend backend = LocalBackend.get();
        String subject = credential.idToken != null ? credential.idToken : credential.accessToken;
        String email = null;
        String name = null;
        // The payload is read without checking the token's signature, unlike Firebase Auth, whose
        // server verifies a Google token; a token that is not a JWT, or whose payload has no sub,
        // names the account by its whole text.
        String[] parts = subject.split("\\.");
        if (parts.length >= 2) {
            try {
                Map<?, ?> claims = LocalTree.GSON.fromJson(new String(Base64.decode(parts[1],
                        Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8"), Map.class);
                if (claims != null && claims.get("sub") != null) {
                    subject = String.valueOf(claims.get("sub"));
                    email = (String) claims.get("email");
                    name = (String) claims.get("name");
                }
            } catch (Exception notAJwt) {
                // the whole token names the account
            }
        }
        LocalBackend.Account account;
        synchronized (backend) {
            account = backend.findAccount(credential.getProvider(), subject);
            if (account == null) {
                account = backend.addAccount(credential.getProvider(), subject);
                account.email = email;
                account.displayName = name;
            }
        }
        return signIn(backend, account);
    }

    /**
     * Sends no e-mail, unlike Firebase Auth: the task only fails when no password account has that
     * address.
     */
    public Task<Void> sendPasswordResetEmail(String email) {
        LocalBackend backend = LocalBackend.get();
        if (backend.findAccount("password", email == null ? "" : email.trim().toLowerCase()) == null) {
            return fail("There is no user record corresponding to this identifier.");
        }
        return Tasks.forResult(null);
    }

    public void signOut() {
        LocalBackend backend = LocalBackend.get();
        synchronized (backend) {
            backend.currentUid = null;
        }
        notifyAllListeners();
    }

    private Task<AuthResult> signIn(LocalBackend backend, LocalBackend.Account account) {
        synchronized (backend) {
            backend.currentUid = account.uid;
        }
        notifyAllListeners();
        final FirebaseUser user = new FirebaseUser(backend, account);
        // The task is already complete when returned, while the real client completes it after a
        // round trip to the server.
        return Tasks.<AuthResult>forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }

    private static <T> Task<T> fail(String message) {
        return Tasks.forException(new FirebaseAuthException(message));
    }

    private void notifyAllListeners() {
        for (AuthStateListener listener : listeners) notify(listener);
    }

    private void notify(final AuthStateListener listener) {
        LocalBackend.post(new Runnable() {
            @Override
            public void run() {
                listener.onAuthStateChanged(FirebaseAuth.this);
            }
        });
    }
}
