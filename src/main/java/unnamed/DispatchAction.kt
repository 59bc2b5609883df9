package unnamed

/**
 * When run, shows the loading state on the host presenter's view.
 */
class DispatchAction(private val host: PersonalizationOptInPresenter) : ta8 {
  override fun run() = host.view.showLoading()
}
