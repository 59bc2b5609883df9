package unnamed

/**
 * Holds an AddonsApi. The field is private, so nothing is exposed.
 */
class AddonsServiceHolder(private val addonsService: AddonsApi)
