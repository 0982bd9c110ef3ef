// Stand-in internals, with no counterpart in the Firebase libraries (not served here): the state that the
// Firebase servers would keep, kept instead in this process's memory. One state per Application: a new
// Application (a new process, or a new Robolectric test) starts with an empty database, storage, account list
// and push token.
package com.google.firebase.local;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class LocalBackend {

    /** An account of the auth stand-in. */
    public static final class Account {
        public final String uid;
        public final String provider;
        /** The e-mail (lower case) for "password" accounts, the Google subject for "google.com" ones. */
        public final String login;
        public String email;
        public String password;
        public String displayName;

        Account(String provider, String login) {
            this.uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
            this.provider = provider;
            this.login = login;
        }
    }

    private static Application owner;
    private static LocalBackend current;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The Realtime Database tree. */
    public final LocalTree tree = new LocalTree();
    /** Cloud Storage: path to bytes. */
    public final Map<String, byte[]> storage = new HashMap<>();
    /** Auth accounts by uid, and the signed-in one. */
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public String currentUid;
    /** Custom token claims the server has set, by uid (what the Admin SDK's setCustomUserClaims keeps). */
    public final Map<String, Map<String, Object>> customClaims = new HashMap<>();
    /** This device's push token. */
    public String instanceIdToken;

    private LocalBackend() {
    }

    /** The state of the running Application. */
    public static synchronized LocalBackend get() {
        Application app = ActivityThread.currentApplication();
        if (current == null || app != owner) {
            current = new LocalBackend();
            owner = app;
        }
        return current;
    }

    /** Runs on the main thread later, as the Firebase clients deliver their callbacks. */
    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public synchronized Account findAccount(String provider, String login) {
        for (Account account : accounts.values()) {
            if (account.provider.equals(provider) && account.login.equals(login)) return account;
        }
        return null;
    }

    public synchronized Account addAccount(String provider, String login) {
        Account account = new Account(provider, login);
        accounts.put(account.uid, account);
        return account;
    }

    public synchronized Account currentAccount() {
        return currentUid == null ? null : accounts.get(currentUid);
    }

    public synchronized String instanceIdToken() {
        if (instanceIdToken == null) instanceIdToken = UUID.randomUUID().toString();
        return instanceIdToken;
    }
}
