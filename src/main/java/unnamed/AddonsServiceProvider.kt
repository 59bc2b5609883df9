package unnamed

/**
 * Holds an AddonsApi instance so it can be passed around as one value.
 */
class AddonsServiceProvider(val addonsService: AddonsApi)
