package unnamed

import com.jalmevex.networkingmodel.dictionaries.DictionaryResponse

class DictionaryModelMapper<T, R>(
    private val dependencies: DictionaryDependencies
) : Function<DictionaryResponse, Any> {

    /**
     * Converts the response to entries, then maps them with the shared dictionary mapper.
     */
    override fun apply(response: DictionaryResponse): Any =
        dependencies.dictionaryMapper.mapEntries(response.toEntries())
}
