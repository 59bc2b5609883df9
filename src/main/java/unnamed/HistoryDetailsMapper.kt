/*
 * For one history item, fetches translations for RemittanceHistoryMapper.ignoredKeys. It then maps
 * them, together with the item, into a ProspectApplicationItem through HistoryItemMapper.
 */
package unnamed

import com.jalmevex.networkingmodel.account.HistoryItem

import io.reactivex.Single
import io.reactivex.functions.Function

class HistoryDetailsMapper(val repository: RemittanceHistoryMapper) :
    Function<HistoryItem, Single<ProspectApplicationItem>> {
    override fun apply(historyItem: HistoryItem) =
        repository.translationsRepository.getTranslations(RemittanceHistoryMapper.ignoredKeys)
            .map(HistoryItemMapper(this, historyItem))

}
