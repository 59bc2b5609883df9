/*
 * Builds a tappable partner row by inflating its layout straight into itself and binding the four
 * child views it needs. It then fills the logo, the name and the separator's visibility from XML
 * attributes. The binding must exist before the attributes are read, because each attribute is
 * applied through it.
 */
package com.jalmevex.uicomponents.partner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.jalmevex.uicomponents.separator.SeparatorView
import unnamed.PartnerViewBinding
import unnamed.R

class PartnerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @JvmField
    val binding: PartnerViewBinding

    init {
        // With a non-null root and no attach flag, the layout's children are added directly to
        // this ConstraintLayout, which is why the binding's root is this.
        LayoutInflater.from(context).inflate(R.layout.view_partner, this)

        // Fails the same way a generated view binding does when a view is absent from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val arrow = findViewById<ImageView>(R.id.arrow) ?: missingView(R.id.arrow)
        val logoImage = findViewById<ImageView>(R.id.logoImage) ?: missingView(R.id.logoImage)
        val partnerNameLabel = findViewById<TextView>(R.id.partnerNameLabel) ?: missingView(R.id.partnerNameLabel)
        val separator = findViewById<SeparatorView>(R.id.separator) ?: missingView(R.id.separator)
        binding = PartnerViewBinding(this, arrow, logoImage, partnerNameLabel, separator)

        context.theme.obtainStyledAttributes(
            attrs, R.styleable.PartnerView, 0, 0
        ).apply {
            binding.logoImage.setImageDrawable(getDrawable(R.styleable.PartnerView_partnerLogo))
            // A missing partnerName attribute leaves the label empty rather than null.
            binding.partnerNameLabel.text = getString(R.styleable.PartnerView_partnerName) ?: ""
            // The separator shows unless isSeparatorHidden is true; GONE also removes its space
            // from the layout.
            binding.separator.visibility =
                if (getBoolean(R.styleable.PartnerView_isSeparatorHidden, false)) View.GONE else View.VISIBLE
            recycle()
        }

        // The superclass constructor has already applied any XML android:background, so this line
        // replaces it.
        background = ContextCompat.getDrawable(context, R.drawable.bg_white_ripple)
    }
}
