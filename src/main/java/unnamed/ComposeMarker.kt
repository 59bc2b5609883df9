/*
 * Marker interface that adds no members to ActivityActionHandler.
 */
package unnamed

interface ComposeMarker : ActivityActionHandler
