// Stand-in for the Play services Tasks helper (not on Maven Central): awaits a settled Task.
package com.google.android.gms.tasks

import java.util.concurrent.ExecutionException

object Tasks {
    /** The task's result; a failed task throws its failure, wrapped as the real helper does. */
    @JvmStatic
    fun <T> await(task: Task<T>): T {
        task.getException()?.let { throw ExecutionException(it) }
        @Suppress("UNCHECKED_CAST")
        return task.getResult() as T
    }
}
