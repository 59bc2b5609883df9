package unnamed

import com.jalmevex.mobile.domain.loans.LoanCategoryCardModel

/**
 * Contract defining the view interface for loan category list
 */
interface LoanCategoryView : BaseView {
    
    /**
     * Display the list of categories
     * @param categories List of category data models
     */
    fun showCategories(categories: List<LoanCategoryCardModel>)
    
    /**
     * Show empty state
     */
    fun showEmptyState()
    
    /**
     * Show loading state
     */
    fun showLoading()
    
    /**
     * Hide loading state
     */
    fun hideLoading()
    
    /**
     * Show error state
     */
    fun showError()
    
    /**
     * Hide error state
     */
    fun hideError()

    /**
     * Exposes the view's LoanFormState to callers.
     */
    fun getRouter(): LoanFormState

    fun onRetry()

    /**
     * Uses the same card model as showCategories, so both lists share one item type.
     */
    fun showFilteredCategories(categories: List<LoanCategoryCardModel>)

    fun showNoNetwork()
    /**
     * Categories are opened by form id, a Long, not by card model.
     */
    fun openCategory(formId: Long)

    fun clearCategories()

    fun navigateBack()
    fun showSuccess()
    fun refresh()
}
