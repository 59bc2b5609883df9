package unnamed

import com.jalmevex.mobile.domain.loans.LoanCategoryCardModel

class LoanCategoryPresenter(private val view: LoanCategoryView) : LoanCategoryListener {

    override fun onLoadingStarted() {
        view.showLoading()
    }

    override fun onLoanCategorySelected(subcategory: LoanCategoryCardModel) {
        view.getLoanForm().apply {
            loanTypeCategoryId = subcategory.id
            loanTypeName = subcategory.name
            loanTypeTermOptions = subcategory.loanTerms
            // The range spans all product types, e.g. 1000–5000 and 2000–9000 give 1000–9000; with
            // no product types both bounds stay null.
            minAmount = subcategory.productTypes.minOfOrNull { it.minAmount }
            maxAmount = subcategory.productTypes.maxOfOrNull { it.maxAmount }
        }
        view.proceedToNextStep()
    }
}
