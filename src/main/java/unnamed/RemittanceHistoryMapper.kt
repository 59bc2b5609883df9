/*
 * Turns a history response into one list of items, mapping each entry through a
 * HistoryDetailsMapper that is given this mapper.
 */
package unnamed

import com.jalmevex.networkingmodel.account.HistoryResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

class RemittanceHistoryMapper(
    val remittanceCodeName: String,
    val translationsRepository: TranslationsRepository,
    val currencyFormatter: CurrencyFormatter
) : Function<HistoryResponse, Single<List<ProspectApplicationItem>>> {

    override fun apply(t: HistoryResponse): Single<List<ProspectApplicationItem>> {
        // flatMapSingle emits in completion order, not input order. Any failing item fails the
        // whole list, and empty items give an empty list.
        return Observable.fromIterable(t.items)
            .flatMapSingle(HistoryDetailsMapper(this))
            .toList()
    }

    companion object {
        val ignoredKeys = listOf("OPERATION_NAME", "OPERATION_CATEGORY")
    }
}
