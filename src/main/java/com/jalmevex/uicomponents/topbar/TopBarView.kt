/*
 * Builds a top bar from an inflated layout holding a back button, a title label, a tab layout and
 * an icon container, and exposes them through properties. The init block inflates the binding
 * first, because the title setter and every later call write into binding views. The title comes
 * from the topBarTitle XML attribute or the title property, and back and icon clicks run lambdas
 * supplied by the caller.
 */
package com.jalmevex.uicomponents.topbar

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.jalmevex.uicomponents.R
import com.google.android.material.tabs.TabLayout

import unnamed.ViewTopBarBinding
import unnamed.dimension
import unnamed.setOnClickAction

class TopBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ViewTopBarBinding

    val tabLayout: TabLayout
        get() = binding.tabLayout

    /**
     * Each assignment reinstalls the click handler, which reads the property when clicked, so
     * assigning null leaves a click that does nothing.
     */
    var backButtonAction: (() -> Unit)? = null
        set(value) {
            field = value
            binding.backButton.setOnClickAction {
                backButtonAction?.invoke()
            }
        }

    /**
     * The JvmName keeps this Java-callable method from clashing with the property's generated
     * setter, which has the same JVM signature.
     */
    @JvmName("assignBackButtonAction") fun setBackButtonAction(action: () -> Unit) { backButtonAction = action }

    var title: String = ""
        set(value) {
            field = value
            binding.titleLabel.text = value
        }

    init {
        binding = ViewTopBarBinding.inflate(LayoutInflater.from(context), this)

        attrs?.let { attributeSet ->
            val attributes = context.theme.obtainStyledAttributes(
                attributeSet, R.styleable.TopBarView, 0, 0
            )
            // Assigning through the setter also fills the label, and a missing attribute yields an
            // empty title. The typed array is recycled right after reading.
            title = attributes.getString(R.styleable.TopBarView_topBarTitle) ?: ""
            attributes.recycle()
        }

        layoutTransition = LayoutTransition()
        setBackgroundResource(R.drawable.bg_white_bottom_rounded)
        elevation = context.dimension(R.dimen.dp_2)
        minHeight = context.dimension(R.dimen.bottom_nav_height).toInt()
    }

    fun setIcons(icons: List<Pair<Int, () -> Unit>>) {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackgroundBorderless,
            typedValue,
            true
        )
        // Clearing first makes each call replace the icons rather than append to them, and the
        // icons appear in list order.
        binding.iconsContainer.removeAllViews()
        for ((iconRes, onClickListener) in icons) {
            val icon = ImageView(context)
            val params = LinearLayout.LayoutParams(
                icon.resources.getDimensionPixelSize(
                    R.dimen.dp_40
                ), icon.resources.getDimensionPixelSize(R.dimen.dp_40)
            )
            // Only an 8dp right margin is set, spacing each icon from the next; the other margins
            // keep their defaults.
            params.setMargins(
                params.leftMargin,
                params.topMargin,
                icon.resources.getDimensionPixelSize(R.dimen.dp_8),
                params.bottomMargin
            )
            icon.setPadding(
                icon.resources.getDimensionPixelSize(R.dimen.dp_8),
                icon.resources.getDimensionPixelSize(R.dimen.dp_8),
                icon.resources.getDimensionPixelSize(R.dimen.dp_8),
                icon.resources.getDimensionPixelSize(R.dimen.dp_8),
            )
            icon.setBackgroundResource(typedValue.resourceId)
            icon.setImageDrawable(ContextCompat.getDrawable(icon.context, iconRes))
            icon.setOnClickAction { onClickListener() }
            icon.layoutParams = params
            binding.iconsContainer.addView(icon)
        }
    }
}
