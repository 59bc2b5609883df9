/*
 * View contract for showing an insurance category, its details or an empty state.
 */
package unnamed

import com.jalmevex.mobile.domain.insurance.InsuranceCategory

interface InsuranceCategoryView {
    fun showCategoryDetails(model: InsuranceModel)
    fun showCategory(category: InsuranceCategory)
    fun showEmptyState()
}
