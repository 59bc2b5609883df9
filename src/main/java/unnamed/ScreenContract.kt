/*
 * Declares nothing of its own and only extends ActivityActionHandler.
 */
package unnamed

interface ScreenContract : ActivityActionHandler {
}
