/*
 * Bundles a DictionaryService and a DictionaryEntryMapper as public read-only properties.
 */
package unnamed

class DictionaryUseCases(val dictionaryService: DictionaryService,
                         val dictionaryMapper: DictionaryEntryMapper)
