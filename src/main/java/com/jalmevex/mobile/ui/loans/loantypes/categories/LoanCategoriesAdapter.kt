/*
 * Binds loan category cards in a RecyclerView, each showing a name, a logo taken from a URL, a
 * drawable or the name's first letter, and an optional "new" badge. Clicks go by LoanType to one
 * of two callbacks that the owner sets. getItemCount and onBindViewHolder read the categories list
 * directly, so after replacing it the owner has to notify the adapter. A DT loan click also writes
 * a flag through a prefs holder that Koin supplies lazily.
 */
package com.jalmevex.mobile.ui.loans.loantypes.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.loans.LoanCategoryCardModel
import com.jalmevex.mobile.domain.loans.LoanType
import com.squareup.picasso.Picasso
import kotlin.LazyThreadSafetyMode
import org.koin.core.KoinComponent
import org.koin.core.get
import unnamed.SecurePrefsHolder
import unnamed.hide
import unnamed.invisible
import unnamed.setClickListener
import unnamed.show

class LoanCategoriesAdapter(private val picasso: Picasso) : RecyclerView.Adapter<LoanCategoriesAdapter.ViewHolder>(),
    KoinComponent {
    var onMarketplaceCategoryClick: ((LoanCategoryCardModel) -> Unit)? = null
    var onDtLoanClick: (() -> Unit)? = null

    var categories: List<LoanCategoryCardModel> = emptyList()

    /**
     * Resolved from Koin on first use, which is the first DT loan click; NONE skips locking
     * because binding and clicks run on the main thread.
     */
    private val analytics: SecurePrefsHolder by lazy(LazyThreadSafetyMode.NONE) {
        get<SecurePrefsHolder>()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val loanButton: CardView = itemView.findViewById(R.id.loanButton)
        val loanImage: ImageView = itemView.findViewById(R.id.loanImage)
        val loanImageText: TextView = itemView.findViewById(R.id.loanImageText)
        val loanNameLabel: TextView = itemView.findViewById(R.id.loanNameLabel)
        val newBorder: View = itemView.findViewById(R.id.newBorder)
        val newLabel: TextView = itemView.findViewById(R.id.newLabel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_loan_type, parent, false)
        // every view the holder binds has to be present in the inflated layout
        for (viewId in intArrayOf(
            R.id.loanButton,
            R.id.loanImage,
            R.id.loanImageText,
            R.id.loanNameLabel,
            R.id.newBorder,
            R.id.newLabel
        )) {
            // Fails at inflation with the resource name of the missing view, instead of failing
            // later when the holder reads that view.
            if (itemView.findViewById<View>(viewId) == null) {
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(viewId))
            }
        }
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = categories[position]
        // A string resource, when set, takes priority over the plain name.
        holder.loanNameLabel.text = item.nameStringRes?.let { holder.itemView.context.getString(it) } ?: item.name

        when {
            item.logoUrl != null -> {
                val request = picasso.load(item.logoUrl)
                // configure the request before loading it into the image view
                request.fit().centerInside()
                request.into(holder.loanImage, null)
                holder.loanImage.show()
                holder.loanImageText.hide()
            }
            item.logoDrawable != null -> {
                // Cancels any pending URL load for this recycled view, or that load could finish
                // later and replace the drawable with an earlier row's logo.
                picasso.cancelRequest(holder.loanImage)
                holder.loanImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        item.logoDrawable!!
                    )
                )
                holder.loanImage.show()
                holder.loanImageText.hide()
            }
            else -> {
                // An empty name leaves the text blank; a name such as "Home" shows "H".
                holder.loanImageText.text = item.name.firstOrNull()?.toString() ?: ""
                holder.loanImageText.show()
                holder.loanImage.invisible()
            }
        }

        // The listener captures this bind's item, so every rebind of a recycled holder replaces
        // it.
        holder.itemView.setClickListener {
            when (item.loanType) {
                LoanType.DT_LOAN -> {
                    // Stores false under a fixed key and hides the badge at once, without waiting
                    // for a rebind.
                    analytics.secureSharedPrefs.putBoolean("l8AXjxgFAx", false)
                    holder.newBorder.hide()
                    holder.newLabel.hide()
                    onDtLoanClick?.invoke()
                }
                LoanType.MARKETPLACE_LOAN -> {
                    onMarketplaceCategoryClick?.invoke(item)
                }
            }
        }
        // Set on every bind so that a recycled holder doesn't keep an earlier row's badge.
        holder.newBorder.visibility = if (item.isLoanNew) View.VISIBLE else View.GONE
        holder.newLabel.visibility = if (item.isLoanNew) View.VISIBLE else View.GONE
    }
}
