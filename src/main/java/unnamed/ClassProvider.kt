package unnamed

/**
 * Provides the Java class behind this declaration container.
 */
interface ClassProvider : DeclarationContainer {

    /**
     * Unbounded wildcard, so any class may back this container.
     */
    val classType: Class<*>
}
