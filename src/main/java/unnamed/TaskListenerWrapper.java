/*
 * Completion listener that posts a SuccessCallbackRunnable to the given executor, but only for a
 * successful task. Failed tasks are ignored.
 */
package unnamed;

import android.support.annotation.Nullable;

import java.util.concurrent.Executor;

public final class TaskListenerWrapper<ResultT> implements OnCompleteListener<ResultT> {
    public final Object lock = new Object();

    public final Executor executor;

    @Nullable
    public final ResultCallback7<? super ResultT> listener;

    public TaskListenerWrapper(Executor executor, ResultCallback7<? super ResultT> callback) {
        this.executor = executor;
        listener = callback;
    }

    @Override
    public final void onComplete(TaskResult<ResultT> task) {
        if (task.isSuccessful()) {
            // The listener is checked for null while holding lock. When no callback was supplied,
            // nothing is posted.
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new SuccessCallbackRunnable(this, task));
        }
    }
}
