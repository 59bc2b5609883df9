// Stand-in for CameraX's process-wide camera provider (see CameraXConfig): binds use cases to a
// lifecycle and unbinds them. The camera is a device; binding opens none.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import unnamed.ListenableFuture

class ProcessCameraProvider private constructor() {

    private val bound = mutableListOf<UseCase>()

    fun bindToLifecycle(owner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase) {
        useCases.filterNot { it in bound }.forEach { bound.add(it) }
    }

    fun unbindAll() {
        bound.clear()
    }

    companion object {
        private val instance by lazy { ProcessCameraProvider() }

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Ready(instance)
    }

    /** A future that is complete from the start: listeners run at once, and it can't be cancelled. */
    private class Ready<V>(private val value: V) : ListenableFuture<V> {
        override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
        override fun cancel(mayInterruptIfRunning: Boolean) = false
        override fun isCancelled() = false
        override fun isDone() = true
        override fun get(): V = value
        override fun get(timeout: Long, unit: TimeUnit): V = value
    }
}
