/*
 * Groups a dictionary service with the mapper for its entries so both can be passed as one object.
 */
package unnamed

class DictionaryDependencies2(
    val dictionaryService: DictionaryService,
    val dictionaryMapper: DictionaryEntryMapper
)
