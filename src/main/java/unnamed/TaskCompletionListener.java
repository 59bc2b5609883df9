package unnamed;

/**
 * Forwards the outcome of a {@link TaskHandle} to a {@link CompletionSource}.
 */
public class TaskCompletionListener implements OnCompleteListener2 {

  public final CompletionSource taskCompleter;

  public TaskCompletionListener(
      CompletionSource taskCompleter) {
    this.taskCompleter = taskCompleter;
  }

  @Override
  public Object onComplete(TaskHandle task) {
    if (task.isSuccessful()) {
      taskCompleter.setResult(task.getResult());
    } else {
      taskCompleter.setException(task.getException());
    }
    return null;
  }
}
