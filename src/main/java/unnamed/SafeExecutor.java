/*
 * Executor decorator that wraps each task in a SafeRunnable before passing it to the delegate, so
 * an Exception thrown by the task is logged instead of reaching the delegate's thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public class SafeExecutor implements Executor {
    public final Executor delegate;

    public SafeExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable runnable) {
        this.delegate.execute(new SafeRunnable(runnable));
    }

    public static class SafeRunnable implements Runnable {
        public final Runnable task;

        public SafeRunnable(Runnable task) {
            this.task = task;
        }

        @Override  // java.lang.Runnable
        public void run() {
            try {
                this.task.run();
            }
            catch (Exception exception) {
                ViewExtensions.logError("Executor", "Background execution failure.", exception);
            }
        }
    }

}
