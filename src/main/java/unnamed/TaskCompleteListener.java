/*
 * Completion listener that forwards each completion to the TaskRunner callback without passing on
 * the task handle.
 */
package unnamed;

public final class TaskCompleteListener implements CompletionListener {
    public final TaskRunner.Callback callback;

    public TaskCompleteListener(TaskRunner.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(TaskHandle task) {
        this.callback.onComplete();
    }
}
