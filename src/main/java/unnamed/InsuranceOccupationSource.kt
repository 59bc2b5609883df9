/*
 * Fetches the insurance occupation-type dictionary and maps it into a list of DictionaryModel.
 */
package unnamed

import io.reactivex.Single

class InsuranceOccupationSource(
    private val dictionaryService: DictionaryService,
    private val dictionaryMapper: DictionaryEntryMapper
) {

    /**
     * Because this is a getter, each read builds a new Single, which queries the service again
     * when subscribed.
     */
    val occupationTypes: Single<List<DictionaryModel>>
        get() = dictionaryService.getDynamicDictionary("MALAYAN_INSURANCE_OCCUPATION_TYPE").map {
            // The response is wrapped in a one-element list before mapping.
            dictionaryMapper.apply(listOf(it))
        }
}
