package unnamed

/**
 * Minimal presenter contract with start and close calls.
 */
interface BasePresenter2 {

    fun start()

    fun onCloseClicked()

}
