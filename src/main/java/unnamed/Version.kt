package unnamed

/**
 * A version made of major, minor and patch components
 * @property major major version component
 * @property minor minor version component
 * @property patch patch version component
 * */
class Version(
    val major: Int,
    val minor: Int,
    val patch: Int
) : Comparable<Version> {

    companion object {
        val DEFAULT_VERSION = Version(1, 5, 31)
    }

    private val packedValue: Int

    init {
        require(
            major in 0..255 &&
                    minor in (0..255) &&
                    patch in (0..255)
        ) { "Version components are out of range: $major.$minor.$patch" }

        // Each component fits in 8 bits, so packing is lossless and keeps order; 1.5.31 packs to
        // 65536 + 1280 + 31 = 66847.
        packedValue = major.shl(16) + minor.shl(8) + patch
    }

    /**
     * Packed values stay below 2^24, so subtraction cannot overflow.
     */
    override fun compareTo(other: Version) = packedValue - other.packedValue
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is Version -> false
        else -> packedValue == other.packedValue
    }

    override fun hashCode() = packedValue
    override fun toString() = "$major.$minor.$patch"
}
