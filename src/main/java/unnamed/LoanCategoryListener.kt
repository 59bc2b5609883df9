/*
 * Callback for a loan category list: loading began, or a category card was chosen.
 */
package unnamed

import com.jalmevex.mobile.domain.loans.LoanCategoryCardModel

interface LoanCategoryListener {
    fun onLoadingStarted()
    fun onLoanCategorySelected(value: LoanCategoryCardModel)
}
