// Stand-in for com.google.firebase.functions.HttpsCallableReference (firebase-functions, not served here): the
// data goes through the same JSON shapes the real client sends, the callable runs at once on this machine,
// and its answer or error comes back through the task (listeners on the main thread).
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.local.LocalTree;

public class HttpsCallableReference {

    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        try {
            Object answer = LocalCallables.call(name, LocalTree.normalize(data));
            return Tasks.forResult(new HttpsCallableResult(LocalTree.normalize(answer)));
        } catch (FirebaseFunctionsException e) {
            return Tasks.forException(e);
        }
    }
}
