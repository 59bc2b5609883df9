/*
 * Defines onStart and onStop hooks for classes that follow start and stop events.
 */
package unnamed

interface LifecycleCallbacks {

    fun onStart()

    fun onStop()
}
