/*
 * Attaches each given exception to its cause through Throwable.addSuppressed; the class is open
 * for subclassing.
 */
package unnamed

public open class SuppressedExceptionHandler : ExceptionHandlerBase() {

    public override fun addSuppressed(cause: Throwable, exception: Throwable): Unit {
        cause.addSuppressed(exception)
    }
}
