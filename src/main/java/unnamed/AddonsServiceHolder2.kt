package unnamed

/**
 * Wraps an AddonsApi so it can be injected as one dependency.
 */
class AddonsServiceHolder2(val addonsService: AddonsApi)
