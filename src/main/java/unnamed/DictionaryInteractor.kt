/*
 * Keeps a dictionary service and an entry mapper and declares no operations.
 */
package unnamed

class DictionaryInteractor(
        private val dictionaryService: DictionaryService,
        private val dictionaryMapper: DictionaryEntryMapper
) {
}
