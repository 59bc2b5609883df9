package unnamed

/**
 * Adds an apply that takes two arguments to the Result2 contract.
 * It is a two-argument function too: an implementation overrides either apply or invoke.
 */
interface TwoArgFunction<P1, P2, R> : Result2<R>, (P1, P2) -> R {
  fun apply(p1: P1, p2: P2): R = invoke(p1, p2)

  override fun invoke(p1: P1, p2: P2): R = apply(p1, p2)
}
