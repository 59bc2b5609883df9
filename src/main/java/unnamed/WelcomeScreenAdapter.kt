/*
 * Displays a list of drawable resource ids, one per row, each drawn into the welcome image of an
 * inflated item_welcome_screen layout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.ItemWelcomeScreenBinding

class WelcomeScreenAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Assigning a new list does not notify the adapter, so the caller must trigger the refresh.
   */
  var items: List<Int> = listOf()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // attachToRoot is false because RecyclerView adds the row view itself.
    val itemView = LayoutInflater.from(parent.context).inflate(
        R.layout.item_welcome_screen,
        parent,
        false)

    val targetViews = ItemWelcomeScreenBinding.bind(itemView)

    return WelcomeViewHolder(targetViews)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = items[position]

    // The cast holds because onCreateViewHolder only creates WelcomeViewHolder.
    val viewHolder = holder as WelcomeViewHolder
    viewHolder.binding.welcomeImageBackground.setImageDrawable(
        ContextCompat.getDrawable(holder.itemView.context, item))
  }

  inner class WelcomeViewHolder(val binding: ItemWelcomeScreenBinding)
    : RecyclerView.ViewHolder(binding.root)
}
