/*
 * start and stop default to calling onStart and onStop, so implementers supply only those two.
 */
package unnamed

public interface ControllerListener {
   fun onStart()
   fun onStop()
   fun start() = onStart()
   fun stop() = onStop()
}
