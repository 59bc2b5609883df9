package unnamed

import com.jalmevex.networkingmodel.customer.loans.EligibilityCriteria
import com.jalmevex.networkingmodel.customer.loans.LoanCustomField
import com.jalmevex.networkingmodel.customer.loans.LoanCustomFieldGroup
import com.jalmevex.networkingmodel.customer.loans.RequiredDocument

/**
 * Orders loan product parts by their orderNo. kind picks the part: 0 custom fields, 1 eligibility
 * criteria, 2 required documents, 3 custom field groups.
 */
class OrderNoComparator2<T>(private val kind: Int) : Comparator<T> {

    override fun compare(first: T, second: T): Int = orderNo(first).compareTo(orderNo(second))

    private fun orderNo(item: T): Double = when (kind) {
        0 -> (item as LoanCustomField).orderNo
        1 -> (item as EligibilityCriteria).orderNo
        2 -> (item as RequiredDocument).orderNo
        else -> (item as LoanCustomFieldGroup).orderNo
    }
}
