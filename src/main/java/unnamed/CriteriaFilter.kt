/*
 * Selectable filter item titled by its name; equality and hash use only the wrapped value, so two
 * filters with different ids but equal values match.
 */
package unnamed

class CriteriaFilter<T>(id: Long, name: String, val value: T, checked: Boolean = false) : SelectableListItem<T>(id, checked) {
    override val searchCriteria: String = name

    val title: String get() = searchCriteria
    val data: T get() = value

    override fun equals(other: Any?): Boolean = other is CriteriaFilter<*> && value == other.value

    override fun hashCode(): Int = value.hashCode()
}
