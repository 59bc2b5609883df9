/*
 * Holds a private AddonsApi reference and exposes no members of its own.
 */
package unnamed

class AddonsServiceHolder4(private val addonsService: AddonsApi)
