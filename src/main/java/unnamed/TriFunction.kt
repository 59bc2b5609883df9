/*
 * A functional interface for calling a three-argument function with invoke syntax.
 */
package unnamed

fun interface TriFunction<P1, P2, P3, R> : Result2<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
