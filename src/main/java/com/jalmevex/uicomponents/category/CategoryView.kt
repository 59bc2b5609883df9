/*
 * Lays out a padded category row from view_category, filling its title, description and image
 * once, at construction, from XML attributes of the WithdrawalOptionView styleable.
 */
package com.jalmevex.uicomponents.category

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.R
import unnamed.ViewCategoryBinding
import unnamed.dimen

/**
 * View category
 *
 * @see [R.styleable.WithdrawalOptionView]
 * @see [R.styleable.WithdrawalOptionView_image]
 * @see [R.styleable.WithdrawalOptionView_primaryText]
 * @see [R.styleable.WithdrawalOptionView_secondaryText]
 *
 */
class CategoryView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Dimensions arrive as float pixels and are truncated for setPadding, which takes whole
    // pixels.
    private val verticalPadding = context.dimen(R.dimen.dp_16).toInt()
    private val horizontalPadding = context.dimen(R.dimen.dp_24).toInt()

    // Passing this as the root attaches the inflated layout to the view itself.
    private val binding: ViewCategoryBinding =
        ViewCategoryBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_category, this))

    init {
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        context.theme.obtainStyledAttributes(
            attrs, R.styleable.WithdrawalOptionView, 0, 0
        ).apply {
            // Unset text attributes become empty strings and an unset image clears the image view;
            // the typed array is recycled after all three reads.
            binding.title.text = getString(R.styleable.WithdrawalOptionView_primaryText)
                .orEmpty()
            binding.description.text =
                getString(R.styleable.WithdrawalOptionView_secondaryText).orEmpty()
            binding.image.setImageDrawable(getDrawable(R.styleable.WithdrawalOptionView_image))
        }.recycle()
    }
}
