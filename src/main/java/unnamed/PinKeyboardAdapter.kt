/*
 * Drives a PIN keypad of at most twelve cells in a RecyclerView. The position sets the view type,
 * digit cell or image cell, and onCreateViewHolder builds a PinDigitView or an ImageView with a
 * borderless ripple for it. onBindViewHolder then picks the content from the item's class and
 * wires digit, backspace and fingerprint clicks to listener classes that receive this adapter.
 * Position and item class must agree, because binding casts the cell view to the type the item
 * expects.
 */
package unnamed

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.uicomponents.pinkeyboard.PinDigitView
import com.jalmevex.uicomponents.pinkeyboard.PinKeyboardType

class PinKeyboardAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<BiometricStateModel> =
        PinKeyboardLayout().keysFor(PinKeyboardType.WITH_FINGERPRINT_AND_BACK)

    var listener: PinKeyboardListener? = null

    // Positions that show a digit key; 9 and 11 hold the other keys
    private val digits = (0..8).toList() + 10

    override fun getItemCount() = items.size

    /**
     * Only positions 0–11 are valid: 0–8 and 10 are digit cells and 9 and 11 are image cells, so
     * an items list longer than twelve throws here.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        in digits -> VIEW_TYPE_DIGIT
        in listOf<Int>(9, 11) -> VIEW_TYPE_OTHER
        else -> throw IllegalArgumentException("Invalid position: $position")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An item that lands on the wrong kind of cell throws ClassCastException; for example, a
        // digit item at position 9 finds an ImageView there.
        when (val item = items[position]) {
            is EmptyState -> {
                holder.itemView.run {
                    this as ImageView
                    setImageDrawable(null)
                }
            }
            is IndexedScanResult -> holder.itemView.run {
                this as PinDigitView
                digitText = item.index.toString()
                setOnClickListener(ItemClickListener(this@PinKeyboardAdapter, item))
            }
            is DefaultState -> holder.itemView.run {
                this as ImageView
                setImageResource(R.drawable.ic_pin_back)
                setOnClickListener(BackspaceClickListener(this@PinKeyboardAdapter))
                scaleType = ImageView.ScaleType.CENTER
            }
            is NoneItem -> holder.itemView.run {
                this as ImageView
                setImageResource(R.drawable.ic_fingerprint)
                setOnClickListener(FingerprintClickListener(this@PinKeyboardAdapter))
                scaleType = ImageView.ScaleType.FIT_CENTER
                // FIT_CENTER scales the icon into the cell minus this pixel padding on every side,
                // while the back key uses CENTER and is not scaled.
                val padding = resources.getDimensionPixelSize(R.dimen.dp_16)
                setPadding(padding, padding, padding, padding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_DIGIT -> PinViewHolder(PinDigitView(parent.context))
            VIEW_TYPE_OTHER -> {
                val outValue = TypedValue()
                // With resolveRefs set to true, the theme's borderless ripple resolves to a
                // drawable resource id, which becomes each image cell's background.
                parent.context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackgroundBorderless,
                    outValue, true
                )
                PinViewHolder(ImageView(parent.context).apply {
                    setBackgroundResource(outValue.resourceId)
                })
            }
            else -> throw IllegalArgumentException("Invalid view type : $viewType")
        }
    }

    inner class PinViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private companion object {
        const val VIEW_TYPE_DIGIT = 0
        const val VIEW_TYPE_OTHER = 1
    }
}
