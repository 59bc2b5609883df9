/*
 * Serves as both success and failure listener, so a thread waiting on the latch is released as
 * soon as either outcome is reported.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class CompletionLatch implements SuccessListener, FailureListener {
    /**
     * The count starts at one, so the first callback of either kind opens the latch.
     */
    public final CountDownLatch latch;

    public CompletionLatch(byte[] bArr) {
        this.latch = new CountDownLatch(1);
    }

    @Override
    public final void onFailure(Exception exc) {
        this.latch.countDown();
    }

    @Override
    public final void onSuccess(Object obj) {
        this.latch.countDown();
    }
}
