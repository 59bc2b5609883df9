/*
 * Holds an AddonsApi instance, exposed as a public read-only property.
 */
package unnamed

class AddonsUseCases(val addonsService: AddonsApi)
