/*
 * A single shared object used as the empty ScreenState value.
 */
package unnamed

object EmptyState : ScreenState()
