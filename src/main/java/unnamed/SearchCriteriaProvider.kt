package unnamed

interface SearchCriteriaProvider {

    /**
     * Implementers return the current search text, which is never null.
     */
    fun getSearchCriteria(): String
}
