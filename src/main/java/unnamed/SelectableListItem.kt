package unnamed

sealed class SelectableListItem<out T>(
    val id: Long,
    var selected: Boolean
) : SearchCriteriaProvider {
    // Is below list item is an header
    data class HeaderItem<out T>(val text: String) : SelectableListItem<T>(-1, false) {
        /**
         * Headers use id -1, start unselected, and give no search criteria.
         */
        override val searchCriteria: String? = null
    }
}
