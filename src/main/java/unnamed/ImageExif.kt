package unnamed

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/**
 * Reads a photo's orientation from its EXIF data.
 */
class ImageExif private constructor(private val exif: ExifInterface) {

    constructor(path: String) : this(ExifInterface(path))

    constructor(stream: InputStream) : this(ExifInterface(stream))

    /** The clockwise rotation in degrees that shows the photo upright. */
    fun rotation(): Int = exif.rotationDegrees
}
