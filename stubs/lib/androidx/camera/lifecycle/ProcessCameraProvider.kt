// Stand-in for CameraX's process-wide camera provider (see CameraXConfig): binds use cases to a
// lifecycle and unbinds them. The camera is a device; binding opens none.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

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
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)
    }
}
