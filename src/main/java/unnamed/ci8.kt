package unnamed

/**
 * Abstract yj8 that is also a function from Throwable to Unit, with b(throwable) left to
 * subclasses.
 */
abstract class ci8() : yj8,
   (Throwable) -> Unit {
   abstract fun b(throwable: Throwable)
}
