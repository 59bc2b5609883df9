/*
 * Builds a tappable row with a title. Init inflates the row layout as a child, binds its arrow,
 * card and title label, and reads the title from the view's XML attributes. It then hands clicks
 * on the card to an OptionRowClickListener built with this view. attrs has no default, so every
 * construction must supply an AttributeSet.
 */
package com.jalmevex.uicomponents.optionrow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import unnamed.OptionRowClickListener
import unnamed.OptionRowViewBinding
import unnamed.R

class OptionRowView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int = DEFAULT_STATE
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: OptionRowViewBinding
    lateinit var optionTitle: String

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so the returned
        // view is the layout's own root, which is cast to FrameLayout for the binding.
        val view = LayoutInflater.from(context).inflate(R.layout.view_opiton_row, this, false)
        addView(view)

        val arrow = view.findViewById<ImageView>(R.id.arrow)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.arrow))
        val cardViewContainer = view.findViewById<CardView>(R.id.cardViewContainer)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cardViewContainer))
        val optionTitleLabel = view.findViewById<TextView>(R.id.optionTitleLabel)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.optionTitleLabel))

        binding = OptionRowViewBinding(
                view as FrameLayout,
                arrow,
                cardViewContainer,
                optionTitleLabel
        )

        with(context.theme.obtainStyledAttributes(attrs, R.styleable.OptionRowView, DEFAULT_STATE, DEFAULT_STATE)) {
            // A missing text attribute gives an empty title, not null, so optionTitle is set
            // before init returns. recycle releases the TypedArray after the read.
            optionTitle = getString(R.styleable.OptionRowView_text) ?: ""
            recycle()
        }
        with(binding) {
            optionTitleLabel.text = optionTitle
            cardViewContainer.setOnClickListener(OptionRowClickListener(this@OptionRowView))
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
