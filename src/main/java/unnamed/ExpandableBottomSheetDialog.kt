package unnamed

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The bottom sheets' dialog; its behavior lets callers expand the sheet. */
class ExpandableBottomSheetDialog(context: Context, themeResId: Int) : BottomSheetDialog(context, themeResId)
