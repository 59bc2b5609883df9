/*
 * Contract for an empty-state view that adds nothing to ActivityActionHandler.
 */
package unnamed

interface EmptyViewContract : ActivityActionHandler
