package unnamed;

/** Passes an error of a task step on to its error handler. **/
public final class TaskErrorNotifier implements Runnable {
    public final TaskStep owner;
    public final ErrorHandler2 handler;
    public final Throwable error;

    public TaskErrorNotifier(TaskStep owner, ErrorHandler2 handler, Throwable error) {
        this.owner = owner;
        this.handler = handler;
        this.error = error;
    }

    @Override
    public final void run() {
        this.handler.onError(this.owner.outer, this.error);
    }
}
