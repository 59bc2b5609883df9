/*
 * Pairs the dictionary service with its entry mapper; constructed only within this module.
 */
package unnamed

class DictionaryDependencies3 internal constructor(
    val dictionaryService: DictionaryService,
    val dictionaryMapper: DictionaryEntryMapper
)
