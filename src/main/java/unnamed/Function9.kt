/*
 * Declares eight covariant type parameters plus R, with no members beyond those of Result2.
 */
package unnamed

interface Function9<out P1, out P2, out P3, out P4, out P5, out P6, out P7, out P8, out R> : Result2<R>
