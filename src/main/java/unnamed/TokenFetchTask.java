/*
 * Runnable that calls a() on a FirebaseMessaging instance and completes the given completion
 * source with the returned value, or with the exception it throws.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

public final class TokenFetchTask implements Runnable {

    public final FirebaseMessaging messaging;
    public final CompletionSource completion;

    public TokenFetchTask(FirebaseMessaging messaging, CompletionSource completionSource) {
        this.messaging = messaging;
        this.completion = completionSource;
    }

    @Override
    public final void run() {

        FirebaseMessaging firebaseMessaging = this.messaging;
        CompletionSource cs = this.completion;

        // A null messaging instance throws here, before the try, so the completion source is not
        // completed in that case.
        Objects.requireNonNull(firebaseMessaging);

        // Any Exception from a() goes to setException, so the source is completed on both the
        // success and the failure path.
        try {
            String tokenTrigger = firebaseMessaging.a();
            cs.source.setResult(tokenTrigger);
        } catch (Exception e) {
            cs.source.setException(e);
        }

    }
}
