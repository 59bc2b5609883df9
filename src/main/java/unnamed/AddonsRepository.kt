/*
 * Holds an AddonsApi as addonsService and declares no behaviour of its own.
 */
package unnamed

class AddonsRepository(val addonsService: AddonsApi)
