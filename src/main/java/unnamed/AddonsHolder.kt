/*
 * Holds one AddonsApi instance for code that needs the addons service.
 */
package unnamed

class AddonsHolder(val addonsService: AddonsApi)
