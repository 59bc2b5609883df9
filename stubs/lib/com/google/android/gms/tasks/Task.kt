// Stand-in for the Play services Task (not on Maven Central): a result or a failure, set once.
package com.google.android.gms.tasks

class Task<T> private constructor(private val result: T?, private val exception: Exception?) {

    val isSuccessful: Boolean get() = exception == null

    fun getResult(): T? = result

    fun getException(): Exception? = exception

    /** The task has settled already, so a success listener runs at once if it succeeded. */
    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> {
        if (exception == null) {
            listener.onSuccess(result as T)
        }
        return this
    }

    /** A failure listener runs at once if the task failed. */
    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        exception?.let { listener.onFailure(it) }
        return this
    }

    companion object {
        @JvmStatic
        fun <T> forResult(result: T): Task<T> = Task(result, null)

        @JvmStatic
        fun <T> forException(exception: Exception): Task<T> = Task(null, exception)
    }
}
