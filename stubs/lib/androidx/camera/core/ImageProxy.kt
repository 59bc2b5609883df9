// Stand-in for CameraX's camera frame (see CameraXConfig): the frame's image, its rotation, and
// close(), which hands the frame back to the camera.
package androidx.camera.core

import android.media.Image

interface ImageProxy : AutoCloseable {
    val image: Image?
    val imageInfo: ImageInfo
    override fun close()
}

/** What the camera tells about a frame. */
interface ImageInfo {
    val rotationDegrees: Int
}
