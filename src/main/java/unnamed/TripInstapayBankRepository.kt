package unnamed

import io.reactivex.Single


/**
 * Fetches one dictionary by a fixed code and wraps it in a one-element list, because the mapper
 * takes a list.
 */
class TripInstapayBankRepository(
    private val dictionaryService: DictionaryService,
    private val dictionaryMapper: DictionaryEntryMapper
) {

    /**
     * Gets the Trip Instapay bank entries as a list of [DictionaryModel]s wrapped into a [Single] stream.
     */
    fun getInstapayBankList(): Single<List<DictionaryModel>> = dictionaryService
        .getDynamicDictionary("RCBC_TRIP_INSTAPAY_BANK")
        .map { dictionaryResponse ->
            dictionaryMapper.apply(listOf(dictionaryResponse))
        }
}
