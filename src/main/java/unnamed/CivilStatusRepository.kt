/*
 * Fetches the civil-status dictionary by its fixed key and maps the single response, wrapped in a
 * list, to dictionary models.
 */
package unnamed

import io.reactivex.Single


class CivilStatusRepository(val dictionaryService: DictionaryService, val dictionaryMapper: DictionaryEntryMapper) {
    fun getCivilStatuses(): Single<List<DictionaryModel>> {
        return dictionaryService.getDynamicDictionary("RURALNET_CIVIL_STATUS")
            .map { dictionaryMapper.apply(listOf(it)) }
    }
}
