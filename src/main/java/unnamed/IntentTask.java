/*
 * Runnable that passes an intent to the service's c method and then completes a task. The finally
 * block sets the task's result to null even if that call throws, so anyone waiting on the task is
 * released while the exception still propagates.
 */
package unnamed;

import android.content.Intent;

import com.google.firebase.messaging.EnhancedIntentService;

import java.util.Objects;

public final class IntentTask implements Runnable {
    public final EnhancedIntentService service;
    public final Intent intent;
    public final CompletionSource completionSource;

    public IntentTask(EnhancedIntentService service, Intent intent, CompletionSource completionSource) {
        this.service = service;
        this.intent = intent;
        this.completionSource = completionSource;
    }

    @Override
    public void run() {
        EnhancedIntentService service = this.service;
        Intent intent = this.intent;
        CompletionSource completionSource = this.completionSource;

        // A null service throws here, before the try block, so in that case the task is never
        // completed.
        Objects.requireNonNull(service);

        try {
            service.c(intent);
        } finally {
            completionSource.task.setResult(null);
        }
    }
}
