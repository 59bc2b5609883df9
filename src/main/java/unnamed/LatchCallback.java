/*
 * The latch opens on the first cancel, failure or success, so a waiting thread can block on it.
 * Any later callbacks have no further effect.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class LatchCallback implements TaskCompletionListener {
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void onCancel() {
        this.latch.countDown();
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
