/*
 * Copies the document fields of an application response into the ApplicationStore, and map returns
 * Unit. A response field that is null leaves the matching store value unchanged.
 */
package unnamed

import com.jalmevex.networkingmodel.prospect.getapplication.ApplicationResponse
import org.joda.time.LocalDate

class ApplicationDocumentMapper(
    private val response: ApplicationResponse,
    private val presenter: ApplicationStore
) : Mapper<ArrayList<SelectableListItem<DocumentModelLocal>>, Unit> {
    override fun map(params: ArrayList<SelectableListItem<DocumentModelLocal>>) = Unit.also {

        // Only CriteriaFilter items are searched, and the first one whose id equals the type id as
        // a Long wins. If none matches, the store's document type becomes null.
        response.documentTypeId?.let { documentTypeId ->
            presenter.documentTypeLocal = params.filterIsInstance<CriteriaFilter<DocumentModelLocal>>()
                .firstOrNull { it.id == documentTypeId.toLong() }?.value
        }

        response.documentNumber?.let { documentNumber ->
            presenter.documentNumber = documentNumber
        }

        // Joda's LocalDate constructor converts the raw value, and a value it cannot convert
        // throws out of map.
        response.documentExpirationDate?.let { documentExpirationDate ->
            presenter.documentExpirationDate = LocalDate(documentExpirationDate)
        }
    }
}
