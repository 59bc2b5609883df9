package unnamed

import com.jalmevex.mobile.domain.loans.LoanCategoryCardModel

class LoanCategoryPresenter(private val view: LoanSubcategoriesView) : LoanCategoryListener {

    override fun onLoadingStarted() {
        view.trackScreenView()
    }

    override fun onLoanCategorySelected(subcategory: LoanCategoryCardModel) {
        view.getViewModel().apply {
            loanTypeCategoryId = subcategory.id
            loanTypeName = subcategory.name
            loanTypeTermOptions = subcategory.loanTerms
            // The range spans all product types, e.g. 1000–5000 and 2000–9000 give 1000–9000; with
            // no product types both bounds stay null.
            minAmount = subcategory.productTypes.minOfOrNull { it.minAmount }
            maxAmount = subcategory.productTypes.maxOfOrNull { it.maxAmount }
        }
        view.navigateToPreselection()
    }
}

/**
 * The loan subcategories screen: it reports its screen view, hands out the loan form and moves on
 * to the preselection step.
 */
interface LoanSubcategoriesView : BaseView {
    fun trackScreenView()

    fun navigateToPreselection()

    fun getViewModel(): LoanFormState
}
