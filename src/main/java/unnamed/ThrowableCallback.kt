package unnamed

/**
 * Usable wherever a (Throwable) -> Unit error lambda is expected.
 */
abstract class ThrowableCallback : sk8(), (Throwable) -> Unit {

    abstract fun handleError(throwable: Throwable)

}
