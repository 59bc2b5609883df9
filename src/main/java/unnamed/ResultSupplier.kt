/*
 * Single-method interface producing an R, so a lambda can implement it.
 */
package unnamed

fun interface ResultSupplier<R> : Result2<R> {
  fun provide(): R
}
