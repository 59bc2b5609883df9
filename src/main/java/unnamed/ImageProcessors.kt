/*
 * Groups the schedulers and the resize, compress and rotate helpers for injection.
 */
package unnamed

class ImageProcessors(
    val rxSchedulers: RxSchedulers,
    val imageResizer: ImageResizer,
    val imageCompressor: ImageCompressor,
    val imageRotator: ImageRotator
)
