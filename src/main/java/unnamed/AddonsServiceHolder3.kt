/*
 * Holds an AddonsApi instance as a public read-only property for other code to use.
 */
package unnamed

class AddonsServiceHolder3(
        val addonsService: AddonsApi
)
