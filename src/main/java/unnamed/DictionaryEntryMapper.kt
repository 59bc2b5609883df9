/*
 * Turns dictionary responses into DictionaryModel items, using only the first response's entries.
 * An empty list throws IndexOutOfBoundsException at response[0].
 */
package unnamed

import com.jalmevex.networkingmodel.dictionaries.DictionaryResponse

import io.reactivex.functions.Function

class DictionaryEntryMapper : Function<List<DictionaryResponse>, List<DictionaryModel>> {

    override fun apply(response: List<DictionaryResponse>): List<DictionaryModel> {
        return response[0].entries.map { entry ->
            entry.run {
                DictionaryModel(code, id, value, attributes)
            }
        }
    }
}
