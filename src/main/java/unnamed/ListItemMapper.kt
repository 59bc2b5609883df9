/*
 * Maps each dictionary entry, in order, to a criteria filter keyed by its id, showing its value
 * and carrying the entry as data.
 */
package unnamed

object ListItemMapper :
    Mapper<List<DictionaryModel>, List<CriteriaFilter<DictionaryModel?>>> {

    override fun map(item: List<DictionaryModel>): List<CriteriaFilter<DictionaryModel?>> {
        return item.map {
            CriteriaFilter(
                key = it.id,
                value = it.value,
                data = it,
            )
        }
    }
}
