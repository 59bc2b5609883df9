package unnamed

/**
 * Adds an apply that takes two arguments to the Result2 contract.
 */
interface TwoArgFunction<P1, P2, R> : Result2<R> {
  fun apply(p1: P1, p2: P2): R
}
