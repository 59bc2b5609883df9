/*
 * Builds a padded ConstraintLayout row from the view_withdrawal_option layout and fills its title,
 * description and image from the WithdrawalOptionView XML attributes. The init block inflates the
 * layout into this view, looks up the three child views by ID, builds the binding from them, sets
 * the padding and then reads the styled attributes. The binding has to exist before the attribute
 * block runs, because that block writes the text and image through it.
 */
package com.jalmevex.uicomponents.withdrawaloption

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.R
import unnamed.ViewWithdrawalOptionBinding
import unnamed.dimenToPx

class WithdrawalOptionView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {
       
    /**
     * Each padding is converted with toInt because setPadding only takes Int values.
     */
    private val verticalPadding = dimenToPx(context, R.dimen.dp_16).toInt()
    private val horizontalPadding = dimenToPx(context, R.dimen.dp_24).toInt()

    private val binding: ViewWithdrawalOptionBinding

    init { 
        LayoutInflater.from(context).inflate(R.layout.view_withdrawal_option, this)
        // If any of the three IDs is missing from the inflated layout, construction fails with a
        // NullPointerException that names the resource.
        val description = findViewById<TextView>(R.id.description)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.description))
        val image = findViewById<ImageView>(R.id.image)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image))
        val title = findViewById<TextView>(R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title))
        binding= ViewWithdrawalOptionBinding(this, description, image, title)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        context.theme.obtainStyledAttributes(attributeSet, R.styleable.WithdrawalOptionView, 0, 0)
            .run {
                // Absent text attributes become empty strings through orEmpty, and an absent image
                // attribute gives a null drawable, which leaves the image empty.
                binding.title.text = getString(R.styleable.WithdrawalOptionView_primaryText).orEmpty()
                binding.description.text = getString(R.styleable.WithdrawalOptionView_secondaryText).orEmpty()
                binding.image.setImageDrawable(getDrawable(R.styleable.WithdrawalOptionView_image))
                // recycle gives the TypedArray back, so it has to come after the last read from
                // it.
                recycle()
            }
    }
}
