/*
 * Holds a dictionary service and its entry mapper as public read-only properties.
 */
package unnamed

class DictionaryHolder2(
        val dictionaryService: DictionaryService,
        val dictionaryMapper: DictionaryEntryMapper
)
