/*
 * Keeps an AddonsApi in a private field and declares no members.
 */
package unnamed

class AddonsInteractor(private val addonsService: AddonsApi) {

}
