package unnamed

/**
 * Minimal presenter contract with start and close calls.
 */
interface InstructionPresenter {

    fun start()

    fun onCloseClicked()

}
