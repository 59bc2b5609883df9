/*
 * Holds one AddonsApi reference so it travels as a single value.
 */
package unnamed

class AddonsServiceBinding(val addonsService: AddonsApi)
