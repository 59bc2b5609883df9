/*
 * Holds a dictionary service together with the mapper for its entries.
 */
package unnamed

class DictionaryDependencies4 (
    val dictionaryService: DictionaryService,
    val dictionaryMapper: DictionaryEntryMapper
)
