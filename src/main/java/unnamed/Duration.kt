/*
 * Wraps a raw Long whose lowest bit selects nanoseconds or milliseconds and whose other bits hold
 * the amount; compareTo compares the raw Longs.
 */
package unnamed

@kotlin.jvm.JvmInline
value class Duration internal constructor(private val rawValue: Long) : Comparable<Duration> {

  override fun compareTo(other: Duration): Int = rawValue.compareTo(other.rawValue)

  companion object {
    private const val MAX_NANOS = 4611686018426999999L
    private const val MAX_MILLIS = 4611686018427387903L
    private const val MAX_NANOS_IN_MILLIS = 4611686018426L

    // Checks three encodings at class load: 0, and Long.MAX_VALUE, which is odd, so milliseconds,
    // and shr 1 gives exactly MAX_MILLIS.
    init {
      constructDuration(0)
      constructDuration(Long.MAX_VALUE)
      constructDuration(-9223372036854775805L)
    }

    // The lowest bit of the raw value tells the unit: 0 for nanoseconds, 1 for milliseconds
    fun constructDuration(rawValue: Long): Long {
      val discriminator = rawValue.toInt() and 1
      if (discriminator == 0) {
        val value = rawValue shr 1
        if (value !in -MAX_NANOS..MAX_NANOS) throw AssertionError("$value ns is out of nanoseconds range")
      } else { // millis
        val value = rawValue shr 1
        if (value !in -MAX_MILLIS..MAX_MILLIS) throw AssertionError("$value ms is out of milliseconds range")
        // Millisecond amounts that MAX_NANOS_IN_MILLIS shows would fit as nanoseconds are
        // rejected.
        if (value in -MAX_NANOS_IN_MILLIS..MAX_NANOS_IN_MILLIS) throw AssertionError("$value ms is denormalized")
      }
      return rawValue
    }
  }
}
