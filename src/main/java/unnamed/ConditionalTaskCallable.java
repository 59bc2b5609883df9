/*
 * When the enabled flag is set, call builds a DispatchCallable from the task and listener and runs
 * it on the task's own executor. It is wrapped in a CallableRunner together with a fresh
 * TaskCompletionHolder. call returns null in every case.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class ConditionalTaskCallable implements Callable {
    public final boolean enabled;
    public final TaskDispatcher task;
    public final TaskListener listener;

    public ConditionalTaskCallable(final boolean enabled, final TaskDispatcher task, final TaskListener listener) {
        this.enabled = enabled;
        this.task = task;
        this.listener = listener;
    }

    @Override
    public Object call() {
        // When enabled is false nothing is scheduled, and the call does nothing but return null.
        if (enabled) {
            Executor executor = task.executor;
            DispatchCallable callable = new DispatchCallable(task, listener);
            ExecutorService sharedExecutor = TaskExecutors.sharedExecutor;
            TaskCompletionHolder completion = new TaskCompletionHolder<>();
            executor.execute(new CallableRunner(callable, completion));
        }
        return null;
    }
}
