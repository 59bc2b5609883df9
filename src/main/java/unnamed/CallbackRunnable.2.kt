package unnamed

class CallbackRunnable(owner: PresenterCallbacks) : ta8 {
    private val owner: PresenterCallbacks
    /**
     * Refreshes the account repository first, then calls notifyChanged.
     */
    override fun run() {
        owner.getPresenter().accountRepository.refresh()
        owner.getPresenter().accountRepository.notifyChanged()
    }

    init {
        this.owner = owner
    }
}
