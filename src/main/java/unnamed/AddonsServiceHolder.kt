/*
 * Wraps an AddonsApi instance in a single read-only property.
 */
package unnamed

class AddonsServiceHolder(val addonsService: AddonsApi)
