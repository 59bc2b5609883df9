/*
 * Validates and stores four form values (tin, sss, gsis and the selected income funds) in the
 * view's view model, and loads the nature-of-work list from the repository once. The view model is
 * the shared state: the single-value callbacks write into it, and renderState reads it back to
 * refill the view. The load is subscribed into disposables, so showProgress clearing them cancels
 * a load still in flight.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.additional

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.uicomponents.validation.StringLength
import com.jalmevex.uicomponents.validation.StringLengthBetween
import com.jalmevex.uicomponents.validation.StringNotBlank
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import unnamed.AdditionalDetailsView
import unnamed.AdditionalDetailsRefreshConsumer2
import unnamed.AdditionalDetailsTask
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.DocumentContentView
import unnamed.Filter
import unnamed.NatureOfWorkRepository
import unnamed.RxSchedulers
import unnamed.applySchedulers
import unnamed.validate

class AdditionalDetailsPresenter(
    val view: AdditionalDetailsView,
    private val rxSchedulers: RxSchedulers,
    private val getNatureOfWorkUseCase: NatureOfWorkRepository
) : DocumentContentView {
    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)
    /**
     * An empty list means "not loaded yet", so showEmpty fetches again after a failed load or an
     * empty result.
     */
    private var natureOfWorkItems: List<DictionaryModel> = emptyList()
    /**
     * Built during construction, so view.getViewModel() must already work when the presenter is
     * created.
     */
    private val incomeFundItems = IncomeFundItemModel.values()
        .apply {
            forEach {
                val source = view.getViewModel().selectedIncomeFunds
                // Matching uses the resolved title string, so selectedIncomeFunds holds display
                // strings, not enum names.
                it.isChecked = source.contains(view.getString2(it.title))
            }
        }
        .toList()

    override fun setLoading(isFromEdit: Boolean) {
        // Remembers the first invalid field so the view can point to it on failure.
        var firstErrorField: Fields? = null
        // The rules are: tin non-blank and 9 to 12 characters, sss exactly 10, gsis exactly 11,
        // and at least one income fund. Every failing field calls its own view method. Example: a
        // blank tin passes, sss has 9 characters and gsis is blank, so showIncomeError and
        // onContinue both run and firstErrorField ends as SSS.
        validate {
            field(view.getViewModel().tin) {
                check(StringNotBlank, StringLengthBetween(9, 12)) {
                    onError {
                        view.showAddressError()
                        firstErrorField = firstErrorField ?: Fields.TIN
                    }
                }
            }
            field(view.getViewModel().sss) {
                check(StringNotBlank, StringLength(10)) {
                    onError {
                        view.showIncomeError()
                        firstErrorField = firstErrorField ?: Fields.SSS
                    }
                }
            }
            field(view.getViewModel().gsis) {
                check(StringNotBlank, StringLength(11)) {
                    onError {
                        view.onContinue()
                        firstErrorField = firstErrorField ?: Fields.GSIS
                    }
                }
            }
            field(view.getViewModel().selectedIncomeFunds) {
                check(Filter<List<String>> { it.isNotEmpty() }) {
                    onError {
                        firstErrorField = firstErrorField ?: Fields.INCOME_SOURCE
                        view.showRetry()
                    }
                }
            }
            // requireNotNull throws if validate reports failure without any onError having run.
            onFailure { view.showFields(requireNotNull(firstErrorField)) }
            onSuccess {
                if (isFromEdit) {
                    view.showError()
                } else {
                    view.clearFields()
                }
            }
        }
    }

    override fun showDocument(position: Int, isSelected: Boolean, name: String) {
        // position must index into incomeFundItems, otherwise this throws.
        incomeFundItems[position].isChecked = isSelected
        // A copy is edited and assigned back, so the view model gets a new list. add does not
        // check for duplicates, and remove drops only the first match.
        val checkedItem = ArrayList(view.getViewModel().selectedIncomeFunds)
        if (isSelected) {
            checkedItem.add(name)
        } else {
            checkedItem.remove(name)
        }
        view.getViewModel().selectedIncomeFunds = checkedItem
        view.showDocumentsError()
    }

    override fun showEmpty() {
        view.showNextStep()
        // The list is fetched only when none is cached. On success, renderState runs after the
        // list is stored. On error the list stays empty, so the next call retries.
        if (natureOfWorkItems.isEmpty()) {
            getNatureOfWorkUseCase.getNatureOfWorkBusinesses()
                .applySchedulers(rxSchedulers)
                .doOnSuccess(AdditionalDetailsRefreshConsumer2(this))
                .doFinally(AdditionalDetailsTask(this))
                .subscribeBy(
                    onSuccess = {
                        natureOfWorkItems = it
                        view.showDocuments(
                            natureOfWorkItems.map { CriteriaFilter(it.id, it.value, it) }
                        )
                        renderState()
                    },
                    onError = { errorDispatcher.handleError(it) },
                ).addTo(disposables)
        } else {
            renderState()
        }
        // This runs at once and does not wait for the fetch.
        view.showIncomeSources(
            items = incomeFundItems,
            isEnabled = view.isEnabled() || view.isFormValid() || view.isValidIncome(),
        )
    }

    override fun showProgress() {
        disposables.clear()
    }

    /**
     * Each setter callback writes one view-model field, then makes one view call.
     */
    override fun showMessage(sss: String) {
        view.getViewModel().sss = sss
        view.showSuccess()
    }

    override fun showTitle(gsis: String) {
        view.getViewModel().gsis = gsis
        view.goBack()
    }

    override fun showError(tin: String) {
        view.getViewModel().tin = tin
        view.showEmptyState()
    }

    override fun clearDocuments() {
        view.showError()
    }

    override fun showDocumentList(criteria: CriteriaFilter<DictionaryModel>?) {
        // A null criteria clears the stored selection.
        view.getViewModel().natureOfWork = criteria?.value
    }

    private fun renderState() {
        view.showDocuments(
            natureOfWorkItems.map { CriteriaFilter(it.id, it.value, it) }
        )
        // showMaxAmount is called only when a nature of work is selected.
        view.getViewModel().natureOfWork?.let { view.showMaxAmount(it.id) }
        view.showEmailError(view.getViewModel().tin)
        view.showPhoneNumber(view.getViewModel().sss)
        view.showMessage13(view.getViewModel().gsis)
        // This is the same three-way condition that showEmpty passes as isEnabled.
        if (view.isEnabled() || view.isFormValid() || view.isValidIncome()) {
            view.hideKeyboard()
        }
    }
}
