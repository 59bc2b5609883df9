/*
 * Tells DiffUtil how two payment product lists differ.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.jalmevex.mobile.domain.payments.PaymentProductModel

class PaymentProductDiffCallback(
    private var oldList: List<PaymentProductModel>,
    private var newList: List<PaymentProductModel>,
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]

    /**
     * Items match by id, while contents match by full equality. An item with the same id but
     * changed fields is therefore updated in place, not removed and re-inserted.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].id == newList[newItemPosition].id
}
