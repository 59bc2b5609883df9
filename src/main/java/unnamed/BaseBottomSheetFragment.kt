package unnamed

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets: its dialog is an [ExpandableBottomSheetDialog], which subclasses
 * cast it to before expanding it.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = ExpandableBottomSheetDialog(requireContext(), theme)

    /** Closes the sheet. */
    fun gk() = dismiss()

    /** Closes the sheet, also when its state is already saved. */
    fun hk() = dismissAllowingStateLoss()
}
