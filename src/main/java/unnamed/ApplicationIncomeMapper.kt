/*
 * Works as an Rx Function only for its side effects. It copies the gsis, tin and sss values, the
 * nature of work and the income descriptions from the response into the store, then returns Unit
 * cast to R.
 */
package unnamed

import com.jalmevex.networkingmodel.prospect.getapplication.ApplicationResponse
import io.reactivex.functions.Function

class ApplicationIncomeMapper<T : Any, R : Any>(
    private val response: ApplicationResponse,
    private val view: ApplicationStore
) : Function<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(natureOfWorks: T): R {
        // A null field in the response leaves the store's current value unchanged.
        response.gsis?.run { view.gsis = this }
        response.tin?.run { view.tin = this }
        response.sss?.run { view.sss = this }

        // Only the first income source's id is used. It is matched as a Long against the input,
        // which must be a list of DictionaryModel.
        response.incomeSources?.firstOrNull()?.natureOfWorkId?.let { id ->
            view.natureOfWork = (natureOfWorks as List<DictionaryModel>).find { it.id == id.toLong() }
        }

        response.incomeSources?.mapNotNull {
            it.description
        }
            ?.toList()
            ?.let { incomeFunds -> view.selectedIncomeFunds = ArrayList(incomeFunds) }

        return Unit as R
    }
}
