package unnamed

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet whose dialog is an [ExpandableBottomSheetDialog] in the sheet's theme. */
open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ExpandableBottomSheetDialog(requireContext(), theme)

    /** Closes the sheet. */
    fun gk() = dismiss()

    /** Closes the sheet, also after its state was saved. */
    fun hk() = dismissAllowingStateLoss()
}
