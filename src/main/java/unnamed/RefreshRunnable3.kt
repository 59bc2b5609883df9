package unnamed

class RefreshRunnable3(@JvmField val owner: PasswordChangePresenter) : Action2 {
    /**
     * Reads owner.view when run, not when this object is constructed.
     */
    override fun run() {
        owner.view.hideProgress()
    }

}
