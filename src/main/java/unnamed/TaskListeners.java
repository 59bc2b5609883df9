package unnamed;

/**
 * Told the result of a finished scan.
 */
public final class TaskListeners {
    public interface SuccessListener {
        void onSuccess(Object result);
    }
}
