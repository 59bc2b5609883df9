/*
 * Pairs a sent byte count with an image id that may be null.
 */
package unnamed

data class ImageUploadProgressModel(
    val bytesSent: Long,
    val imageId: Long?
)
