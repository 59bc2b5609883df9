/*
 * Holds a private dependency container instance and exposes nothing.
 */
package unnamed

class SessionTracker {
    private val helper = DependencyContainer()
}
