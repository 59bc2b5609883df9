/*
 * Rx Action that, when run, copies a CustomerDetailsResponse's id (both as text and as-is), its
 * origin reference number and its sealed flag into an ApplicationStore.
 */
package unnamed

import com.jalmevex.networkingmodel.customer.CustomerDetailsResponse
import io.reactivex.functions.Action

class CustomerDetailsApplier(
   val presenter: ApplicationStore,
   val response: CustomerDetailsResponse
) : Action {
   override fun run() {
      presenter.applicationUuid = response.id.toString()
      presenter.applicationId = response.id
      presenter.originReferenceNumber = response.originReferenceNumber
      // A null sealed flag is stored as false.
      presenter.isSealed = response.sealed ?: false
   }
}
