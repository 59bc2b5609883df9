package unnamed

/**
 * Minimal presenter contract with start and stop lifecycle calls.
 */
interface BasePresenter2 {

    fun start()

    fun stop()

}
