package unnamed

/**
 * Holds the addons API; this class declares no members of its own.
 */
class AddonsUseCases(private val addonsService: AddonsApi)
