/*
 * Holds the add-ons service for callers that need it.
 */
package unnamed

class AddonsDataSource(
    val addonsService: AddonsApi
)
