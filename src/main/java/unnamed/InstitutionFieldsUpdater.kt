/*
 * An Rx Action that, when run, copies the three institution fields from an application response
 * into the store.
 */
package unnamed

import com.jalmevex.networkingmodel.prospect.getapplication.ApplicationResponse
import io.reactivex.functions.Action

class InstitutionFieldsUpdater(
    private val response: ApplicationResponse,
    private val presenter: ApplicationStore
) : Action {
    override fun run() {
        // Each field is copied only when non-null, so a missing value keeps the store's existing
        // one.
        response.institutionMember?.let { presenter.isInstitutionMember = it }
        response.institutionCode?.let { presenter.institutionCode = it }
        response.institutionIdNumber?.let { presenter.institutionIdNumber = it }
    }
}
