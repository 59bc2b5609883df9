package unnamed

class DictionaryDependencies internal constructor(
    val dictionaryService: DictionaryService,
    val dictionaryMapper: DictionaryEntryMapper
)
