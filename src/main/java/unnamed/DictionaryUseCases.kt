package unnamed

/**
 * Holds the dictionary service and entry mapper; declares no members of its own.
 */
class DictionaryUseCases(private val dictionaryService: DictionaryService,
                         private val dictionaryMapper: DictionaryEntryMapper)
