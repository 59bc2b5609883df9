package unnamed

import com.jalmevex.networkingmodel.dictionaries.DictionaryResponse
import io.reactivex.functions.Function

/**
 * Maps [DictionaryResponse] to domain dictionary items via [DictionaryDependencies2].
 */
class DictionaryMapper(
    private val repository: DictionaryDependencies2
) : Function<DictionaryResponse, List<DynamicFieldModel.DictionaryItem>> {
    /**
     * Converts the response to items first, so the repository's mapper receives items rather than
     * the raw response.
     */
    override fun apply(data: DictionaryResponse): List<DynamicFieldModel.DictionaryItem> =
        repository.dictionaryMapper.apply(data.toDictionaryItems())
}
