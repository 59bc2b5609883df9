/*
 * Maps a customer details response to the model field by field, in constructor order.
 */
package unnamed

import com.jalmevex.networkingmodel.customer.CustomerDetailsResponse
import io.reactivex.functions.Function

class CustomerDetailsMapper : Function<CustomerDetailsResponse, CustomerDetailsModel> {
    override fun apply(t: CustomerDetailsResponse): CustomerDetailsModel {
        // Income comes from the first income source only, so a null or empty list gives null. The
        // document is read directly.
        return CustomerDetailsModel(
            t.mobileNo,
            t.effectiveName,
            t.genderId,
            t.document.documentTypeCode,
            t.email,
            t.incomeSources?.firstOrNull()?.income
        )
    }
}
