// Stand-in for CameraX's Camera2 back end (see CameraXConfig): gives the default configuration.
package androidx.camera.camera2

import androidx.camera.core.CameraXConfig

object Camera2Config {
    @JvmStatic
    fun defaultConfig(): CameraXConfig = CameraXConfig()
}
