/*
 * Declares one method, refresh, taking no arguments and returning nothing.
 */
package unnamed

interface Refreshable {
  fun refresh()
}
