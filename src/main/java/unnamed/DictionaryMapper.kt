package unnamed

import com.jalmevex.networkingmodel.dictionaries.DictionaryResponse
import io.reactivex.functions.Function

/**
 * Maps [DictionaryResponse] to dictionary models via [DictionaryDependencies2].
 */
class DictionaryMapper(
    private val repository: DictionaryDependencies2
) : Function<DictionaryResponse, List<DictionaryModel>> {
    /**
     * Wraps the response in a list, as the repository's mapper takes a list of responses.
     */
    override fun apply(data: DictionaryResponse): List<DictionaryModel> =
        repository.dictionaryMapper.apply(listOf(data))
}
