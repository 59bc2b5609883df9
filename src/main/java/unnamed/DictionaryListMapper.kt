package unnamed

import com.jalmevex.networkingmodel.dictionaries.DictionaryResponse
import io.reactivex.functions.Function

/** One dictionary's entries as models, through the use cases' entry mapper. */
class DictionaryListMapper(private val useCases: DictionaryUseCases) : Function<DictionaryResponse, List<DictionaryModel>> {
    override fun apply(response: DictionaryResponse): List<DictionaryModel> = useCases.dictionaryMapper.apply(listOf(response))
}
