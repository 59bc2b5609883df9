/*
 * Fetches the gender dictionary, always in English, and converts the response into DictionaryModel
 * items with the injected mapper.
 */
package unnamed

import com.jalmevex.networkingmodel.dictionaries.DictionaryType
import io.reactivex.Single

class GenderDictionaryRepository(
        private val dictionaryService: DictionaryService,
        private val dictionaryMapper: DictionaryEntryMapper) {

    fun getGenderDictionary(): Single<List<DictionaryModel>> {
        return dictionaryService.getDictionaries(DictionaryType.GENDER, "en").map(dictionaryMapper)
    }
}
