/*
 * Outcome of an image request: an error or a bitmap, plus whether it came from cache.
 */
package unnamed

import android.graphics.Bitmap

class ImageLoadResult(
    val request: ImageRequest,
    val error: Exception?,
    val fromCache: Boolean,
    val bitmap: Bitmap?
)
