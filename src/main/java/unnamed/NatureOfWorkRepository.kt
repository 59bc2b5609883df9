/*
 * Loads the nature-of-work business dictionary with the "en" language code and turns the response
 * into DictionaryModel entries through the injected mapper.
 */
package unnamed

import com.jalmevex.networkingmodel.dictionaries.DictionaryType
import io.reactivex.Single

class NatureOfWorkRepository(
    private val dictionaryService: DictionaryService,
    private val dictionaryMapper: DictionaryEntryMapper
) {

    fun getNatureOfWorkBusinesses(
    ): Single<List<DictionaryModel>> =
        dictionaryService.getDictionaries(
            DictionaryType.NATURE_OF_WORK_BUSINESS,
            "en"
        )
            .map(dictionaryMapper)
}
