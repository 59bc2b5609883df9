// Stand-in for CameraX's preview use case (see CameraXConfig): holds the surface the frames would
// be drawn on; the camera is a device, so nothing is drawn.
package androidx.camera.core

class Preview private constructor() : UseCase() {

    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    /** What hands the preview a surface to draw on (a PreviewView). */
    interface SurfaceProvider

    class Builder {
        fun build(): Preview = Preview()
    }
}
