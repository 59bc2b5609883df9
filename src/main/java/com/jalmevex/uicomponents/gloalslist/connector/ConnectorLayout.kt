/*
 * Draws a goal's icon with connector lines above and below it, linking the rows of a vertical
 * goals list. Setting model stores it, sets the icon, and shows or hides the top and bottom
 * connectors based on the model's Order.
 */
package com.jalmevex.uicomponents.gloalslist.connector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalmevex.uicomponents.databinding.ViewConnectorLayoutBinding
import unnamed.ConnectorModel
import unnamed.hide
import unnamed.show

class ConnectorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * attachToRoot is true, so the inflated views become children of this ConstraintLayout.
     */
    private val binding = ViewConnectorLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var model: ConnectorModel? = null
        set(value) {
            field = value
            // Assigning null only stores it, leaving the icon and connectors as the last model set
            // them.
            value?.let { model ->
                binding.icon.setImageResource(model.icon)
                // FIRST keeps only the line below, LAST only the line above, MIDDLE both and
                // SINGLE neither.
                when (model.order) {
                    Order.FIRST -> {
                        binding.topConnector.hide()
                        binding.bottomConnector.show()
                    }
                    Order.LAST -> {
                        binding.topConnector.show()
                        binding.bottomConnector.hide()
                    }
                    Order.MIDDLE -> {
                        binding.topConnector.show()
                        binding.bottomConnector.show()
                    }
                    Order.SINGLE -> {
                        binding.topConnector.hide()
                        binding.bottomConnector.hide()
                    }
                }
            }
        }
}
