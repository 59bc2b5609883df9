package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services Task that the vision processors chain on, under the code's name:
 * a result or a failure that is set once; d adds a success listener and b a failure listener, and
 * each runs at once if the task has already settled.
 */
public class tc6<T> {

    public interface SuccessListener<T> {
        void onSuccess(T result);
    }

    public interface FailureListener {
        void onFailure(Exception exception);
    }

    private final List<SuccessListener<? super T>> successListeners = new ArrayList<>();
    private final List<FailureListener> failureListeners = new ArrayList<>();
    private boolean settled;
    private T result;
    private Exception exception;

    public static <T> tc6<T> forResult(T result) {
        tc6<T> task = new tc6<>();
        task.setResult(result);
        return task;
    }

    public static <T> tc6<T> forException(Exception exception) {
        tc6<T> task = new tc6<>();
        task.setException(exception);
        return task;
    }

    public synchronized void setResult(T result) {
        if (settled) {
            throw new IllegalStateException("Task is already complete");
        }
        settled = true;
        this.result = result;
        for (SuccessListener<? super T> listener : successListeners) {
            listener.onSuccess(result);
        }
    }

    public synchronized void setException(Exception exception) {
        if (settled) {
            throw new IllegalStateException("Task is already complete");
        }
        settled = true;
        this.exception = exception;
        for (FailureListener listener : failureListeners) {
            listener.onFailure(exception);
        }
    }

    public synchronized tc6<T> d(SuccessListener<? super T> listener) {
        if (!settled) {
            successListeners.add(listener);
        } else if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public synchronized tc6<T> b(FailureListener listener) {
        if (!settled) {
            failureListeners.add(listener);
        } else if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
