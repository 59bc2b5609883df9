/*
 * Pairs a DictionaryService with a DictionaryEntryMapper as two read-only properties.
 */
package unnamed

class DictionaryDependencies(val dictionaryService: DictionaryService,
                             val dictionaryMapper: DictionaryEntryMapper)
