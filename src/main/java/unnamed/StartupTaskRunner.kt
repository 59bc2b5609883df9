package unnamed

/**
 * Action that asks the presenter's view to show its form when run.
 */
class StartupTaskRunner (val owner: UpgradeVerificationPresenter) : RunnableAction {

    override fun run() {
        owner.view.showForm()
    }
}
