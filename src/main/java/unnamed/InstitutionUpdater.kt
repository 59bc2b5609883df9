/*
 * When run, copies the three institution fields from a customer details response into the
 * application store, skipping each field that is null so the store keeps its existing value for
 * it.
 */
package unnamed

import com.jalmevex.networkingmodel.customer.CustomerDetailsResponse
import io.reactivex.functions.Action

class InstitutionUpdater(
    private val response: CustomerDetailsResponse,
    private val target: ApplicationStore,
) : Action {
    override fun run() {
        response.institutionMember?.let {
            target.isInstitutionMember = it
        }

        response.institutionCode?.let {
            target.institutionCode = it
        }

        response.institutionIdNumber?.let {
            target.institutionIdNumber = it
        }
    }
}
