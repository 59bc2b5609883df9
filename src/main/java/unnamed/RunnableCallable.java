package unnamed;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} that executes a {@link Runnable}.
 */
public class RunnableCallable implements Callable {
  public final Runnable task;

  public RunnableCallable(ExecutorHolder executorHolder, Runnable runnable) {
    task = runnable;
  }

  @Override
  public Object call() {
    task.run();
    return null;
  }
}
