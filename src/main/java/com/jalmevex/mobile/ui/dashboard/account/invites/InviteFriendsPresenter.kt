/*
 * Fetches the customer's monthly referral bonus sum and invite code together, shows progress
 * around the request, and pushes the amount, a percentage of a fixed 30000 total and the code to
 * the view. The code is kept so that later calls can hand it back to the view. Subscriptions live
 * in one composite that hideProgress clears.
 */
package com.jalmevex.mobile.ui.dashboard.account.invites

import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import unnamed.CustomerServiceHolder3
import unnamed.CustomerSessionStore
import unnamed.ResolveTokenCallable
import unnamed.RxSchedulers
import unnamed.TransferContactsView
import unnamed.InviteFriendsView
import unnamed.applySchedulers

class InviteFriendsPresenter(

    private val view: InviteFriendsView,
    private val rxSchedulers: RxSchedulers,
    private val getMonthlyBonusCountUseCase: CustomerServiceHolder3,
    private val customerInviteCodeRepository: CustomerSessionStore

) : TransferContactsView {

    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)

    /**
     * Stays empty until a load succeeds, so showContent or showDialog called earlier pass an empty
     * code.
     */
    private var inviteCode: String = ""

    override fun showProgress() {
        view.showError()

        // zip emits only when both sources succeed, and an error from either one goes to onError;
        // results keep list order, so index 0 is the bonus sum and index 1 the code; defer delays
        // reading the code until subscription; for example, a sum of 7500 gives step
        // 7500*100/30000 = 25, and toInt truncates fractions.
        disposables += Single
            .zip(
                listOf(
                    getMonthlyBonusCountUseCase
                        .customerService
                        .getMonthlyReferralBonusSum(),

                    Single
                        .defer(ResolveTokenCallable(customerInviteCodeRepository))
                ),

                ArrayCombiner
            )
            .applySchedulers(rxSchedulers)
            .doOnSubscribe {
                // Runs at subscription, before either source emits.
                view.showProgress()
            }
            .doFinally {
                // Runs after success, error or disposal, so progress is hidden on every path.
                view.hideProgress()
            }
            .subscribeBy(
                onError = {
                    errorDispatcher.handleError(it)
                },
                onSuccess = {
                    val invitations = it[0] as Double
                    val invitationsCountTotal = 30000.0

                    view.showAmount(invitations)
                    view.showStep((invitations * 100 / invitationsCountTotal).toInt())
                    view.showFee(invitationsCountTotal)

                    inviteCode = it[1] as String
                    view.showReference(inviteCode)
                }
            )
    }

    override fun hideProgress() {
        // Cancels any pending load; clear() keeps the composite usable for the next load.
        disposables.clear()
    }

    override fun showEmptyState() {
        view.showConfirmation()
    }

    override fun showContent() {
        view.showRecipient(inviteCode)
    }

    override fun onRetry() {
        view.close()
    }

    override fun showDialog() {
        view.showNote(inviteCode)
    }

    // Passes the zipped results through unchanged.
    object ArrayCombiner : Function<Array<Any>, Array<Any>> {
        /**
         * zip requires a combiner; returning the array unchanged lets onSuccess read the results
         * by index.
         */
        override fun apply(it: Array<Any>): Array<Any> {
            return it
        }
    }
}
