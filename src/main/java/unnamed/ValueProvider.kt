package unnamed

/**
 * Any class that is able to provide a value of [String] type.
 */
interface ValueProvider {

    /**
     * Provides the underlying value represented by this class.
     */
    val value: String

}
