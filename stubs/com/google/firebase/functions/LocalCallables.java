// Stand-in internals, with no counterpart in firebase-functions (not served here): the server side of the
// callables the app calls, run on this machine against the database tree and accounts kept here.
// Data they keep in the tree:
//   users/lastUserId, users/uids/{uid} = numeric user id, users/accounts/{id}/uid and /userName
//   charactersSharingWithOthers/{ownerId}/{uuid}_{recipientId} and charactersSharedWithMe/{recipientId}/{uuid}:
//     one share request (ShareCharacterCloudVO fields), status rs 0 sent, 3 denied, 4 accepted, 5 blocked
//   charactersBackup/{userId}/{uuid}: one backup, status rs 6
// Premium comes only from the custom claims a verified purchase would set; no purchase can be verified here.
package com.google.firebase.functions;

import com.google.firebase.local.LocalBackend;
import com.google.firebase.local.LocalTree;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

final class LocalCallables {

    private LocalCallables() {
    }

    /**
     * Runs the named callable at once on the calling thread, holding the tree's lock, whereas
     * Firebase runs a callable on its servers and the client's task completes later.
     */
    static Object call(String name, Object data) throws FirebaseFunctionsException {
        LocalBackend backend = LocalBackend.get();
        LocalBackend.Account caller = backend.currentAccount();
        // Every callable is refused here when nobody is signed in, whereas Firebase still runs a
        // callable without a signed-in user and leaves that check to the function's own code.
        if (caller == null) {
            throw new FirebaseFunctionsException("The function must be called while authenticated.");
        }
        Map<?, ?> args = data instanceof Map ? (Map<?, ?>) data : Collections.emptyMap();
        LocalTree tree = backend.tree;
        synchronized (tree) {
            long me = userIdOf(backend, caller);
            switch (name) {
                case "getUserData":
                    return getUserData(backend, caller, me);
                case "consumePurchase":
                    return consumePurchase(args, me);
                case "shareCharacter":
                    return shareCharacter(tree, args, me);
                case "changeRequestShareCharacter":
                    return changeRequestShareCharacter(tree, args, me);
                case "backupCharacter":
                    return backupCharacter(backend, args, me);
                case "updateShareCharacter":
                    return updateShareCharacter(tree, args, me);
                case "updateProfileName":
                    return updateProfileName(backend, args, me);
                default:
                    throw new FirebaseFunctionsException("NOT_FOUND: no callable " + name);
            }
        }
    }

    /** The numeric id of an account, given on its first call. */
    private static long userIdOf(LocalBackend backend, LocalBackend.Account account) {
        LocalTree tree = backend.tree;
        Object id = tree.get("users/uids/" + account.uid);
        if (id instanceof Long) return (Long) id;
        long next = number(tree.get("users/lastUserId")) + 1;
        tree.set("users/lastUserId", next);
        tree.set("users/uids/" + account.uid, next);
        tree.set("users/accounts/" + next + "/uid", account.uid);
        String name;
        synchronized (backend) {
            name = account.displayName;
        }
        tree.set("users/accounts/" + next + "/userName", name);
        return next;
    }

    private static Object getUserData(LocalBackend backend, LocalBackend.Account caller, long me) {
        Map<String, Object> claims;
        synchronized (backend) {
            claims = backend.customClaims.get(caller.uid);
        }
        long validity = claims == null ? 0 : number(claims.get("validity"));
        boolean premium = claims != null && Boolean.TRUE.equals(claims.get("premiumAccount"))
                && validity > System.currentTimeMillis();
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("userId", me);
        answer.put("premiumAccount", premium);
        answer.put("validity", validity);
        return answer;
    }

    /** A purchase is verified with Google Play before premium is granted; there is no Play here to confirm one. */
    private static Object consumePurchase(Map<?, ?> args, long me) throws FirebaseFunctionsException {
        if (number(args.get("userId")) != me) {
            throw new FirebaseFunctionsException("The purchase belongs to another user.");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        // A fixed answer: premium is never granted, whatever purchase data comes with the call.
        answer.put("premiumAccount", false);
        return answer;
    }

    private static Object shareCharacter(LocalTree tree, Map<?, ?> args, long me) throws FirebaseFunctionsException {
        long recipient = number(args.get("si"));
        String uuid = text(args.get("c"));
        if (uuid.isEmpty()) throw invalid("c");
        if (tree.get("users/accounts/" + recipient + "/uid") == null) {
            throw new FirebaseFunctionsException("There is no user #" + recipient + ".");
        }
        Map<String, Object> request = record(0, recipient, me, uuid, args);
        request.put("sn", text(tree.get("users/accounts/" + recipient + "/userName")));
        request.put("un", text(args.get("un")));
        tree.set(sharingPath(me, uuid, recipient), request);
        tree.set(sharedPath(recipient, uuid), request);
        return request;
    }

    /** The owner sends again (0) or blocks (5); the recipient denies (3) or accepts (4) a request not blocked. */
    @SuppressWarnings("unchecked")
    private static Object changeRequestShareCharacter(LocalTree tree, Map<?, ?> args, long me)
            throws FirebaseFunctionsException {
        long status = number(args.get("rs"));
        long recipient = number(args.get("si"));
        long owner = number(args.get("ui"));
        String uuid = text(args.get("c"));
        Object stored = tree.get(sharingPath(owner, uuid, recipient));
        if (!(stored instanceof Map)) {
            throw new FirebaseFunctionsException("There is no such share request.");
        }
        Map<String, Object> request = (Map<String, Object>) stored;
        boolean allowed = (me == owner && (status == 0 || status == 5))
                || (me == recipient && (status == 3 || status == 4) && number(request.get("rs")) != 5);
        if (!allowed) {
            throw new FirebaseFunctionsException("This request status cannot be set by this user.");
        }
        request.put("rs", status);
        tree.set(sharingPath(owner, uuid, recipient), request);
        tree.set(sharedPath(recipient, uuid), request);
        return null;
    }

    private static Object backupCharacter(LocalBackend backend, Map<?, ?> args, long me)
            throws FirebaseFunctionsException {
        String uuid = text(args.get("c"));
        if (uuid.isEmpty()) throw invalid("c");
        long owner = number(args.get("ui"));
        long sharedWith = number(args.get("si"));
        if (owner != me && sharedWith != me) {
            throw new FirebaseFunctionsException("A backup must name the calling user.");
        }
        Map<String, Object> backup = record(6, sharedWith, owner, uuid, args);
        synchronized (backend) {
            backup.put("un", text(backend.currentAccount() == null ? null : backend.currentAccount().displayName));
        }
        backend.tree.set("charactersBackup/" + me + "/" + uuid, backup);
        return null;
    }

    /** The character's name, race, class and photo change in every request and backup of it that exists. */
    @SuppressWarnings("unchecked")
    private static Object updateShareCharacter(LocalTree tree, Map<?, ?> args, long me)
            throws FirebaseFunctionsException {
        long owner = number(args.get("ui"));
        long recipient = number(args.get("si"));
        String uuid = text(args.get("c"));
        if (owner != me && recipient != me) {
            throw new FirebaseFunctionsException("The calling user has no part in this character.");
        }
        String[] paths = {sharingPath(owner, uuid, recipient), sharedPath(recipient, uuid),
                "charactersBackup/" + owner + "/" + uuid, "charactersBackup/" + recipient + "/" + uuid};
        for (String path : paths) {
            Object stored = tree.get(path);
            if (stored instanceof Map) {
                Map<String, Object> record = (Map<String, Object>) stored;
                for (String key : new String[]{"cn", "cr", "cl", "cp"}) record.put(key, text(args.get(key)));
                tree.set(path, record);
            }
        }
        return null;
    }

    private static Object updateProfileName(LocalBackend backend, Map<?, ?> args, long me) {
        String name = text(args.get("userName"));
        synchronized (backend) {
            LocalBackend.Account account = backend.currentAccount();
            if (account != null) account.displayName = name;
        }
        backend.tree.set("users/accounts/" + me + "/userName", name);
        return null;
    }

    private static Map<String, Object> record(long status, long sharedId, long userId, String uuid, Map<?, ?> args) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("rs", status);
        record.put("si", sharedId);
        record.put("ui", userId);
        record.put("c", uuid);
        record.put("cn", text(args.get("cn")));
        record.put("cr", text(args.get("cr")));
        record.put("cl", text(args.get("cl")));
        record.put("cp", "");
        record.put("sn", "");
        record.put("sp", "");
        record.put("un", "");
        record.put("up", "");
        return record;
    }

    private static String sharingPath(long owner, String uuid, long recipient) {
        return "charactersSharingWithOthers/" + owner + "/" + uuid + "_" + recipient;
    }

    private static String sharedPath(long recipient, String uuid) {
        return "charactersSharedWithMe/" + recipient + "/" + uuid;
    }

    private static FirebaseFunctionsException invalid(String key) {
        return new FirebaseFunctionsException("Missing or invalid argument " + key + ".");
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
