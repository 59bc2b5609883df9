/*
 * Declares the loan category screen's view: listing category cards, opening one by id, an empty
 * state and hiding loading.
 */
package unnamed

import com.jalmevex.mobile.domain.loans.LoanCategoryCardModel

interface LoanCategoriesView {
    fun openCategory(loanCategoryId: Long)
    fun showCategories(categories: List<LoanCategoryCardModel>)
    fun showEmptyState()
    fun hideLoading()
}
