/*
 * Copies customer details from a fixed response into an ApplicationStore, using the dictionary
 * list given to map to resolve the nature of work.
 */
package unnamed

import com.jalmevex.networkingmodel.customer.CustomerDetailsResponse

class CustomerDetailsUpdater(
    private val response: CustomerDetailsResponse,
    private val view: ApplicationStore
) : Mapper<List<DictionaryModel>, Unit> {

    override fun map(input: List<DictionaryModel>) {
        // Null response fields leave the store's current value as it was.
        response.gsis?.let { view.gsis = it }
        response.tin?.let { view.tin = it }
        response.sss?.let { view.sss = it }
        // Only the first income source's work id is matched against each entry's id as a Long; no
        // match stores null.
        response.incomeSources?.firstOrNull()?.let { profile ->
            profile.natureOfWorkId?.let { id ->
                view.natureOfWork = input.firstOrNull { it.id == id.toLong() }
            }
        }
        response.incomeSources?.mapNotNull { it.description }?.apply {
            view.selectedIncomeFunds = ArrayList(this)
        }
    }
}
