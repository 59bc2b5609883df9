/*
 * Presenter for the favourite-contacts screen that turns the view's list events into view calls.
 * Picking a contact opens a transfer screen prefilled from it. Removing one deletes the recipient
 * and then reloads the list, and confirming also reloads it. A reload zips the recipient list with
 * the bank list and maps both into one list. Every subscription, including each snackbar's hide
 * timer, goes into one composite that onDismiss clears.
 */
package com.jalmevex.mobile.ui.transfer.favourites

import com.jalmevex.mobile.domain.transfer.TransferContactModel
import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import unnamed.ContactsHolder
import unnamed.ContactsRepositoryHolder
import unnamed.FavouriteContactsView2
import unnamed.RxSchedulers
import unnamed.TransferContactListener
import unnamed.TransferContactMapper
import unnamed.TransferContactsMapper
import unnamed.TripInstapayBankRepository
import unnamed.addToComposite
import unnamed.applyObservableSchedulers
import unnamed.applySingleSchedulers
import unnamed.toPreFillModel
import io.reactivex.Observable

class FavouriteContactsPresenter(
  private val view: FavouriteContactsView2,
  private val rxSchedulers: RxSchedulers,
  private val getTransferContactsUseCase: ContactsHolder,
  private val getBanksUseCase: TripInstapayBankRepository,
  private val transferContactListMapper: TransferContactsMapper,
  private val removeTransferContactUseCase: ContactsRepositoryHolder
) : TransferContactListener {

  /**
   * Holds the pending delete, reload and timer subscriptions; clear() cancels them yet leaves the
   * composite usable for later calls.
   */
  private val disposables = CompositeDisposable()

  override fun onBack() {
    this.view.showContactRemoved(null)
  }

  override fun onConfirm() {
    fetchContacts()
    showSnackbar(view.getFavouriteContactsSnackbar())
    view.showRecentTransfers()
  }

  override fun onDismiss() = disposables.clear()

  override fun onSelect(model: TransferContactModel) {
    model.toPreFillModel().let {
      view.openTransferScreen(it.transferType, it)
    }
  }

  override fun onEdit(model: TransferContactModel) = view.showContactDetails(model)

  /**
   * doFinally hides progress on success, error or disposal; a successful delete starts the removed
   * snackbar before reloading.
   */
  override fun onRemove(model: TransferContactModel) {
    val removeDisposable = removeTransferContactUseCase.contactsService
      .deleteRecipient(model.id)
      .applySingleSchedulers(rxSchedulers)
      .doOnSubscribe { view.showProgress() }
      .doFinally { view.hideProgress() }
      .subscribeBy(
        onError = { errorDispatcher.handleError(it) },
        onSuccess = {
          showSnackbar(FavouriteContactsSnackbar.CONTACT_REMOVED)
          fetchContacts()
        }
      )

    disposables.addToComposite(removeDisposable)
  }

  override fun onShare(model: TransferContactModel) = view.showContactRemoved(model)

  override fun onAdd() = view.notifyContactsChanged()

  override fun onSearch(query: String) = view.filterContacts(query)

  /**
   * Set during construction; only error lambdas read it, and they run later.
   */
  private val errorDispatcher = ErrorDispatcher(view)

  /**
   * Zip waits for both sources; if either fails, the mapper is skipped and errorDispatcher gets
   * the error. An empty mapped list calls clearSearch instead of showContacts.
   */
  fun fetchContacts() {
    val contacts = getTransferContactsUseCase.contactsService
      .getRecipients(50)
      .map(TransferContactMapper)

    val banks = getBanksUseCase.getInstapayBankList()

    val disposable = Singles.zip(contacts, banks)
      .flatMap(transferContactListMapper)
      .applySingleSchedulers(rxSchedulers)
      .doOnSubscribe { view.showProgress() }
      .doFinally { view.hideProgress() }
      .subscribeBy(
        onError = { errorDispatcher.handleError(it) },
        onSuccess = {
          if (it.isEmpty()) {
            view.clearSearch()
          } else {
            view.showContacts(it)
          }
        }
      )

    disposables.addToComposite(disposable)
  }

  /**
   * NONE makes no view call but still starts a 1500 ms timer ending in hideSnackbar; each call
   * adds its own timer.
   */
  fun showSnackbar(snackbar: FavouriteContactsSnackbar) {
    when (snackbar) {
      FavouriteContactsSnackbar.CONTACT_ADDED -> view.showNoContacts()
      FavouriteContactsSnackbar.CONTACT_UPDATED -> view.showEmptyState()
      FavouriteContactsSnackbar.CONTACT_REMOVED -> view.showFavourites()
      else -> Unit // do nothing for other cases
    }

    val dismissDisposable = Observable.timer(1500, TimeUnit.MILLISECONDS, rxSchedulers.io())
      .applyObservableSchedulers(rxSchedulers)
      .subscribeBy(onComplete = { view.hideSnackbar() })

    disposables.addToComposite(dismissDisposable)
  }
}
