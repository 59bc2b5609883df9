/*
 * Wraps a single AddonsApi instance, exposed read-only as addonsService.
 */
package unnamed

class AddonsServiceLocator(val addonsService: AddonsApi)
