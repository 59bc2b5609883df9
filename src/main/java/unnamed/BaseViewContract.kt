/*
 * Adds no members of its own; it only extends ActivityActionHandler.
 */
package unnamed

interface BaseViewContract : ActivityActionHandler
