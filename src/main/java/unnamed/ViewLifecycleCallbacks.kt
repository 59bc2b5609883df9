/*
 * Contract for start, stop, resume, pause and destroy events.
 */
package unnamed

interface ViewLifecycleCallbacks {

    fun onStart()

    fun onStop()

    fun onResume()

    fun onPause()

    fun onDestroy()
}
