package unnamed

/**
 * Paired show and hide callbacks. Implementers get no argument describing what changed.
 */
interface ActionListener2 {
    fun onShow()
    fun onHide()
}
