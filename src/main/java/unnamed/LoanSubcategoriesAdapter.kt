/*
 * Lists loan subcategory cards from items in a RecyclerView. Each holder inflates one row layout
 * and checks that its required views exist. Binding a row sets the card's name and a throttled
 * click handler. The items list is read at bind time, and assigning a new list does not by itself
 * notify the adapter.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.loans.LoanCategoryCardModel
import android.view.LayoutInflater
import com.jalmevex.mobile.ui.loans.subcategories.ViewHolderSetDataLambda

class LoanSubcategoriesAdapter : RecyclerView.Adapter<LoanSubcategoriesAdapter.ViewHolder>() {

  var items: List<LoanCategoryCardModel> = emptyList()

  var onItemClickListener: ((LoanCategoryCardModel) -> Unit)? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_subcategory, parent, false)
    // missingId starts as the arrow image's ID and switches to the name label's ID once the arrow
    // is found, so the exception names the first required view missing from the layout.
    var missingId = R.id.arrowImage
    val arrowImage = view.findViewById<ImageView>(R.id.arrowImage)
    if (arrowImage != null) {
      val layout = view as ConstraintLayout
      val nameLabel = view.findViewById<TextView>(R.id.nameLabel)
      if (nameLabel != null) {
        return ViewHolder(ItemSubcategoryBinding(layout, arrowImage, layout, nameLabel))
      }
      missingId = R.id.nameLabel
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
    val item = items[position]

    viewHolder.binding.apply {
      nameLabel.text = item.name
      // this.item is the binding's view field, not the bound model; the handler captures the
      // holder together with the model.
      this.item.setThrottledClickListener(ViewHolderSetDataLambda(viewHolder, item))
    }
  }

  override fun getItemCount() = items.size

  inner class ViewHolder(val binding: ItemSubcategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
