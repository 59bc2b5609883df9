/*
 * Callbacks a selection screen sends to its presenter: item position selected, continue and
 * cancel.
 */
package unnamed

interface PresenterCallbacks {

    fun onItemSelected(position: Int)

    fun onContinueClicked()

    fun onCancelClicked()

}
