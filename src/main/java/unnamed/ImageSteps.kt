package unnamed

/**
 * The image steps that ImageProcessors groups; ImageCompressTask does the resizing, compressing
 * and rotating itself, so they carry no members of their own.
 */
class ImageResizer
class ImageCompressor
class ImageMetadataReader
typealias ImageRotator = ImageMetadataReader
