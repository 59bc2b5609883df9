package unnamed

sealed class SelectableListItem<out T : Any>(
    val id: Long,
    var selected: Boolean
) : SearchCriteriaProvider {
    // Is below list item is an header
    data class Header<out T : Any>(val text: String) : SelectableListItem<T>(-1, false) {
        /**
         * Headers use id -1, start unselected, and give no search criteria.
         */
        override fun getSearchCriteria(): String? = null
    }
}
