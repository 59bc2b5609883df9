/*
 * An RxJava Action that, each time it runs, asks the owner for its presenter anew and updates that
 * presenter's account repository; it keeps only the owner.
 */
package unnamed

import io.reactivex.functions.Action

class AccountRefreshAction(owner: PresenterCallbacks) : Action {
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
