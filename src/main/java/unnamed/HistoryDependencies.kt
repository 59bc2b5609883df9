/*
 * Holds the accounts API and the history item details mapper together.
 */
package unnamed

class HistoryDependencies(
    val accountsService: AccountsApi,
    val historyItemDetailsMapper: HistoryItemDetailsMapper,
)
