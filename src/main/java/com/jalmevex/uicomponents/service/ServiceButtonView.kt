/*
 * Builds a service tile from XML attributes. The constructor inflates the layout, binds four
 * required child views by hand, and fills the image, the label and both new markers from styled
 * attributes. After that, showAsTip switches the label colour and setNew shows or hides the new
 * border and new label together. Both setters work on the binding, so they can only be used once
 * the constructor has finished.
 */
package com.jalmevex.uicomponents.service

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import unnamed.R
import unnamed.ViewHomeServiceButtonBinding
import unnamed.setVisible

class ServiceButtonView : ConstraintLayout {
    private val binding: ViewHomeServiceButtonBinding

    /**
     * True paints the label white and false uses R.color.mid_01. The initializer writes the field
     * directly, so the label keeps its layout colour until the first assignment.
     */
    var showAsTip: Boolean = false
        set(value) {
            field = value
            val color = if (value) Color.WHITE else ContextCompat.getColor(context, R.color.mid_01)
            binding.serviceLabel.setTextColor(color)
        }


    /**
     * The JVM name keeps this from clashing with the setShowAsTip setter that the property already
     * generates.
     */
    @JvmName("setShowAsTipState")
    fun setShowAsTip(value: Boolean) { showAsTip = value }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_home_service_button, this, false)
        addView(view)

        // Looks up every required child view; the first one missing is reported by its resource name.
        binding = run {
            var missingId = R.id.buttonImage
            val buttonImage: ImageView? = view.findViewById(missingId)
            if (buttonImage != null) {
                missingId = R.id.newBorder
                val newBorder: View? = view.findViewById(missingId)
                if (newBorder != null) {
                    missingId = R.id.newLabel
                    val newLabel: TextView? = view.findViewById(missingId)
                    if (newLabel != null) {
                        missingId = R.id.serviceLabel
                        val serviceLabel: TextView? = view.findViewById(missingId)
                        if (serviceLabel != null) {
                            return@run ViewHomeServiceButtonBinding(
                                view as ConstraintLayout,
                                buttonImage,
                                newBorder,
                                newLabel,
                                serviceLabel
                            )
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }

        context.theme.obtainStyledAttributes(attrs, R.styleable.ServiceButtonView, 0, 0).apply {
            binding.buttonImage.setImageDrawable(getDrawable(R.styleable.ServiceButtonView_serviceLogo))
            binding.serviceLabel.text = getString(R.styleable.ServiceButtonView_serviceName) ?: ""
            // Both new markers read the same isNew attribute with default false, so they start out
            // shown or hidden together.
            binding.newBorder.setVisible(getBoolean(R.styleable.ServiceButtonView_isNew, false))
            binding.newLabel.setVisible(getBoolean(R.styleable.ServiceButtonView_isNew, false))
            recycle()
        }
    }

    fun setNew(value: Boolean) {
        binding.newBorder.setVisible(value)
        binding.newLabel.setVisible(value)
    }
}
