package unnamed

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The bottom sheet dialog that the app's sheets are built on; callers expand it through [getBehavior].
 */
open class ExpandableBottomSheetDialog(context: Context, themeResId: Int = 0) : BottomSheetDialog(context, themeResId)
