/*
 * Turns a response of type P into an R, and is also a Result2 of R.
 */
package unnamed

interface ResultMapper<P, R> : Result2<R> {
    fun map(response: P) : R
}
