/*
 * FutureTask that defines its own ordering: priority tasks sort before others, and tasks of the
 * same priority sort by a sequence number taken from the shared TaskExecutor counter when each
 * task is created. A failure is logged under the task's description before the future records it.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PriorityTask<V> extends FutureTask<V> implements Comparable {
    /**
     * Field initializers run before the constructor body, so the number is already set when the
     * overflow check below reads it.
     */
    public final long sequenceNumber = TaskExecutor.sequenceCounter.getAndIncrement();
    public final TaskExecutor taskExecutor;
    public final String description;
    public final boolean priority;

    public PriorityTask(TaskExecutor taskExecutor, Runnable runnable, boolean isPriorityTask, String description) {
        // Wrapped Runnable with a null result, so get() returns null on success.
        super(runnable, null);
        this.taskExecutor = taskExecutor;
        this.description = description;
        this.priority = isPriorityTask;
        // Logged once, when the counter hands out Long.MAX_VALUE; the next getAndIncrement wraps
        // around to Long.MIN_VALUE.
        if (this.sequenceNumber == Long.MAX_VALUE) {
            taskExecutor.app.getLogger().warning.log("Tasks index overflow");
        }
    }

    public PriorityTask(TaskExecutor taskExecutor, Callable callable, boolean isPriorityTask) {
        super(callable);
        this.taskExecutor = taskExecutor;
        this.description = "Task exception on worker thread";
        this.priority = isPriorityTask;
        if (this.sequenceNumber == Long.MAX_VALUE) {
            taskExecutor.app.getLogger().warning.log("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(Object o) {
        PriorityTask priorityTask = (PriorityTask) o;
        boolean z = this.priority;
        // Mixed priorities: the priority task returns -1, so it sorts first whatever its sequence
        // number.
        if (z != priorityTask.priority) {
            if (z) {
                return -1;
            }
            return 1;
        }
        // Same priority: numbers 7 and 9 give -2, so task 7 sorts first.
        long j = this.sequenceNumber - priorityTask.sequenceNumber;
        if (j > 0) {
            return 1;
        }
        if (j < 0) {
            return -1;
        }
        // Equal numbers come only from the counter handing out the same value twice; this is
        // logged as severe and the tasks compare as equal.
        TaskExecutor taskExecutor = this.taskExecutor;
        long j2 = this.sequenceNumber;
        taskExecutor.app.getLogger().severe.logWithValue("Two tasks share the same index. index", j2);
        return 0;
    }

    @Override
    public final void setException(Throwable th) {
        // Logged before super records the exception, so every failure appears in the warning log.
        this.taskExecutor.app.getLogger().warning.logWithValue(this.description, th);
        super.setException(th);
    }
}
