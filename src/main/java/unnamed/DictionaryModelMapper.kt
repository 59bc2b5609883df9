package unnamed

import com.jalmevex.networkingmodel.dictionaries.DictionaryResponse
import io.reactivex.functions.Function

class DictionaryModelMapper<T, R>(
    private val dependencies: DictionaryDependencies
) : Function<DictionaryResponse, Any> {

    /**
     * Wraps the response in a list, as the shared dictionary mapper takes a list of responses.
     */
    override fun apply(response: DictionaryResponse): Any =
        dependencies.dictionaryMapper.apply(listOf(response))
}
