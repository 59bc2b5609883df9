/*
 * Declares a five-parameter generic type that adds nothing beyond Result2 of R.
 */
package unnamed

interface Invoke5<P1, P2, P3, P4, P5, R> : Result2<R>
