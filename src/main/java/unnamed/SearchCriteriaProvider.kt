package unnamed

interface SearchCriteriaProvider {

    /**
     * The text a search matches against; null matches every search.
     */
    val searchCriteria: String?
}
typealias Searchable = SearchCriteriaProvider
