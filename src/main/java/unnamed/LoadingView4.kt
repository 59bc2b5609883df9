package unnamed

/**
 * Marker interface that adds nothing to ActivityActionHandler.
 */
interface LoadingView4 : ActivityActionHandler {
}
