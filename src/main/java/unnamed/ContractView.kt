package unnamed

/**
 * Lifecycle hooks and router access for the username flow.
 */
interface ContractView {

    fun onViewReady()

    fun onResume()

    fun onPause()

    fun getRouter(): UsernameRouter

    fun showError()
}
