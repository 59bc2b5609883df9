/*
 * Holds one AddonsApi reference so other code can reach that service through it.
 */
package unnamed

class AddonsServiceHolder6(val addonsService: AddonsApi)
