/*
 * Shared dialog click listener that dismisses the dialog whichever button is pressed.
 */
package unnamed

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }
}
