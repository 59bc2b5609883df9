/*
 * Completion listener that counts a shared CountDownLatch down by one each time a task completes,
 * so another thread can await completion; it ignores the task and returns null.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class CountDownCallback implements OnCompleteListener2 {
    public final CountDownLatch latch;

    public CountDownCallback(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final Object onComplete(Task task) {
        this.latch.countDown();
        return null;
    }
}
