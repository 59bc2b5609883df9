/*
 * Blocks the calling thread until a Task settles, then turns the task's state into a return value
 * or an exception.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskAwaiter {
    public static final ExecutorService CONTINUATION_EXECUTOR = BitmapCropper.newNamedExecutor("awaitEvenIfOnMainThread task continuation executor");

    public static <T> T await(Task<T> task) throws InterruptedException, TimeoutException {
        // The one-count latch goes inside a CountDownCallback to task.g along with
        // CONTINUATION_EXECUTOR, and the wait below ends when the latch reaches zero.
        CountDownLatch latch = new CountDownLatch(1);
        task.g(CONTINUATION_EXECUTOR, new CountDownCallback(latch));
        // On the main thread the wait is bounded; elsewhere it waits until the task finishes.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            latch.await(4L, TimeUnit.SECONDS);
        } else {
            latch.await();
        }
        // The outcome of the timed wait is ignored and the task's state decides the result. n
        // returns task.j(), l throws CancellationException, m throws IllegalStateException built
        // from task.i(), and otherwise TimeoutException is thrown.
        if (task.n()) {
            return task.j();
        }
        if (task.l()) {
            throw new CancellationException("Task is already canceled");
        }
        if (task.m()) {
            throw new IllegalStateException(task.i());
        }
        throw new TimeoutException();
    }
}
