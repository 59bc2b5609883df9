/*
 * Marker interface that adds nothing beyond ActivityActionHandler's members.
 */
package unnamed

interface ModelMarker : ActivityActionHandler
