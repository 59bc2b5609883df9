// Stand-in for the Play services Task (not on Maven Central): a result or a failure, set once.
package com.google.android.gms.tasks

class Task<T> private constructor(private val result: T?, private val exception: Exception?) {

    val isSuccessful: Boolean get() = exception == null

    fun getResult(): T? = result

    fun getException(): Exception? = exception

    companion object {
        fun <T> forResult(result: T): Task<T> = Task(result, null)

        fun <T> forException(exception: Exception): Task<T> = Task(null, exception)
    }
}
