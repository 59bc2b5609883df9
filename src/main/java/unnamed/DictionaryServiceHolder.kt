/*
 * Holds a DictionaryService so it can be passed as one value.
 */
package unnamed

class DictionaryServiceHolder(val dictionaryService: DictionaryService)
