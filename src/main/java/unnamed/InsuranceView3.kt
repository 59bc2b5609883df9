/*
 * View contract for an insurance screen: it shows insurance items, opens a category or quotation,
 * closes, toggles progress and inherits secret entry.
 */
package unnamed

import com.jalmevex.mobile.domain.insurance.InsuranceCategory

interface InsuranceView3 : SecretEntryView {
    val viewModel: InsuranceDetailsViewModel

    fun close()

    fun openCategory(category: InsuranceCategory, additionalZendeskInfo: String)

    fun showInsurances(missions: List<InsuranceModel>)

    fun openQuotation(quotationId: Long)

    fun hideProgress()

    fun showProgress()
}
