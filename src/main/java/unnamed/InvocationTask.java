/*
 * Wraps a TaskDispatcher and an InvocationRequest so that the static TaskDispatcher.dispatch can
 * run later as a Callable, returning its result unchanged.
 */
package unnamed;

import java.util.concurrent.Callable;

public class InvocationTask implements Callable {
    public final InvocationRequest request;
    public final TaskDispatcher owner;

    public InvocationTask(TaskDispatcher owner, InvocationRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public Object call() {
        return TaskDispatcher.dispatch(owner, request);
    }
}
