package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of dialog_bottom_qr_type, which QrTypeBottomSheetDialog looks up itself.
 */
class DialogBottomQrTypeBinding(
    val root: View,
    val rootLayout: ConstraintLayout,
    val buttonOwnQr: LinearLayout,
    val buttonViaCardlessWithdrawal: LinearLayout,
    val closeButton: ImageView,
    val titleLabel: TextView,
    val topBarrier: Barrier,
    val topSeparator: View
)
