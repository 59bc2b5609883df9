/*
 * Presents the loan category screen in response to LoanCategoryCardListener callbacks.
 * onCardCreated clears the router's application fields, loads categories and product types
 * together and shows them behind a leading DT loan card, while the credit score state picks a
 * loading call. onCardBound looks for an active or past-due DT loan and keeps its id for
 * onCardCollapsed, so that call needs a successful onCardBound first. onCategoryClicked copies the
 * chosen card's name, id, terms and amount bounds into the router. All subscriptions share one
 * CompositeDisposable, which onCardExpanded clears.
 */
package com.jalmevex.mobile.ui.loans.loantypes.categories

import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.creditscore.CreditScoreState
import com.jalmevex.mobile.domain.loans.DtLoanModel
import com.jalmevex.mobile.domain.loans.LoanCategoryCardModel
import com.jalmevex.mobile.domain.loans.LoanType
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.customer.loans.DtLoanStatus
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import unnamed.CreditScoringStateProvider
import unnamed.SecurePrefsHolder
import unnamed.LosServiceHolder
import unnamed.LoanCategoryCardListener
import unnamed.LoanCategoryView
import unnamed.LoanListRepository
import unnamed.RxSchedulers
import unnamed.applySchedulers

class LoanCategoriesPresenter(
    val view: LoanCategoryView,
    private val getLoanCategoriesUseCase: LosServiceHolder,
    private val getLoanTypesUseCase: LosServiceHolder,
    private val rxSchedulers: RxSchedulers,
    private val creditScoringStateProvider: CreditScoringStateProvider,
    private val isNewLoanTypeProvider: SecurePrefsHolder,
    private val getLoansUseCase: LoanListRepository
) : LoanCategoryCardListener {
    /**
     * clear() in onCardExpanded cancels pending requests but leaves the container usable, so later
     * onCardCreated or onCardBound calls can add to it again.
     */
    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)
    private var selectedLoanId: Long? = null
    override fun onCardCreated() {
        view.onRetry()
        // Resets every application field so nothing from an earlier pass survives.
        // onCategoryClicked later refills the name, category id, term options and amount bounds.
        view.getRouter().run {
            loanTypeName = ""
            loanTypeCategoryId = -1L
            loanAmount = null
            loanTerm = null
            monthlyGross = null
            loanTypeTermOptions = null
            minAmount = 0.0
            maxAmount = 0.0
            loanDetails = null
            customFieldValues = hashMapOf()
            selectedDocuments = hashMapOf()
            loanPreselectionTypeId = -1L
            loanPreselectionInterests = ""
            loanPreselectionTotalRepaymentAmount = 0.0
            loanPreselectionEffectiveInterests = ""
            loanPreselectionAmortizationAmount = 0.0
            applicationId = null
        }

        // zip emits only once both requests succeed. If either fails, the zipper is skipped and
        // onError receives that error. showError runs on subscribe and hideError runs on success,
        // error or disposal. On success the DT card goes at index 0, and its last argument is read
        // from secure preferences with true as the fallback.
        disposables += Single.zip(
            getLoanCategoriesUseCase.losService.getLoanCategories(),
            getLoanTypesUseCase.losService.getProductsTypes(),
            LoanCategoriesAndTypesZipper()
        )
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showError() }
            .doFinally { view.hideError() }
            .subscribeBy(
                onSuccess = { models: List<LoanCategoryCardModel> ->
                    val categories = models.toMutableList()
                    val dtCategory = LoanCategoryCardModel(
                        0L,
                        "",
                        null,
                        emptyList(),
                        emptyList(),
                        R.string.dt_loans_product_title,
                        R.drawable.ic_dt_loans,
                        LoanType.DT_LOAN,
                        isNewLoanTypeProvider.secureSharedPrefs.getBoolean("l8AXjxgFAx", true)
                    )
                    // The DT loan card is always shown first
                    categories.add(0, dtCategory)
                    if (categories.isEmpty()) {
                        view.navigateBack()
                    } else {
                        view.showNoNetwork()
                        view.showCategories(categories)
                    }
                },
                onError = { errorDispatcher.dispatchError(it) }
            )
        // Runs right after subscribing, without waiting for the categories to load. IN_PROGRESS
        // and ACTIVATED both call hideLoading.
        when (creditScoringStateProvider.getState()) {
            CreditScoreState.IN_PROGRESS,
            CreditScoreState.ACTIVATED -> view.hideLoading()
            CreditScoreState.NOT_ACTIVATED -> view.refresh()
        }
    }

    override fun onCardBound() {
        disposables += getLoansUseCase.loadActiveLoans()
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showError() }
            .doFinally { view.hideError() }
            .subscribeBy(
                onSuccess = { availedDtLoans: List<DtLoanModel> ->
                    val hasActiveLoan = availedDtLoans.any { it.status == DtLoanStatus.ACTIVE || it.status == DtLoanStatus.PAST_DUE_NON_PERFORMING }
                    if (hasActiveLoan) {
                        // The first matching loan wins. For loans with ids 3 (another status), 7
                        // (PAST_DUE_NON_PERFORMING) and 9 (ACTIVE), the id kept is 7. A later load
                        // with no match leaves the earlier id in place.
                        selectedLoanId = availedDtLoans.first { it.status == DtLoanStatus.ACTIVE || it.status == DtLoanStatus.PAST_DUE_NON_PERFORMING }.id
                        view.showLoading()
                    } else {
                        view.showEmptyState()
                    }
                },
                onError = errorDispatcher::dispatchError
            )
    }

    override fun onCardRecycled() {
        view.clearCategories()
    }

    override fun onCategoryClicked(loanTypeModel: LoanCategoryCardModel) {
        view.getRouter().run {
            loanTypeName = loanTypeModel.name
            loanTypeCategoryId = loanTypeModel.id
            loanTypeTermOptions = loanTypeModel.loanTerms
            // The bounds span all product types. Minimums 1000 and 5000 with maximums 20000 and
            // 50000 give 1000 and 50000. With no product types, both become null.
            minAmount = loanTypeModel.productTypes.minOfOrNull { it.minAmount }
            maxAmount = loanTypeModel.productTypes.maxOfOrNull { it.maxAmount }
        }
        // A category without subcategories ends here with showSuccess. Otherwise the list is
        // replaced with its subcategories.
        if (loanTypeModel.subcategories.isEmpty()) {
            view.showSuccess()
        } else {
            view.showFilteredCategories(loanTypeModel.subcategories)
        }
    }


    override fun onCardExpanded() {
        disposables.clear()
    }

    override fun onCardCollapsed() {
        // selectedLoanId is set only by jalmevexLoansClick when an active or past-due loan is
        // found. Until then it is null, and !! throws.
        view.openCategory(selectedLoanId!!)

    }
}
