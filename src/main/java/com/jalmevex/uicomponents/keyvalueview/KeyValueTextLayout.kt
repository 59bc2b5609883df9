/*
 * Shows a key and a value as one row. The init block inflates the layout into this view, looks up
 * the key text, the guideline and the value text, and wraps them together with this view in a
 * binding. Callers then pass models to setModel, which fills the row or hides it.
 */
package com.jalmevex.uicomponents.keyvalueview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import unnamed.KeyValueTextLayoutBinding
import unnamed.KeyValueTextLayoutModel
import unnamed.R
import unnamed.hide

class KeyValueTextLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: KeyValueTextLayoutBinding

    init {
        // Inflating with this view as parent attaches the layout's children here directly, so the
        // lookups below search this view's own tree.
        inflate(context, R.layout.view_key_value, this)
        // A missing view throws NullPointerException naming its resource, so a layout without one
        // of these IDs fails when the view is constructed.
        val keyText = findViewById<TextView>(R.id.keyText)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.keyText))
        val middleGuideLine = findViewById<Guideline>(R.id.middleGuideLine)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.middleGuideLine))
        val valueText = findViewById<TextView>(R.id.valueText)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.valueText))

        binding = KeyValueTextLayoutBinding(this, keyText, middleGuideLine, valueText)
    }

    fun setModel(model: KeyValueTextLayoutModel) {
        // A null or blank value hides the whole row and leaves both texts untouched. A later model
        // with a value sets the texts and makes the row visible again.
        if (model.valueText.isNullOrBlank()) {
            this.hide()
            return
        }
        this.visibility = VISIBLE
        binding.keyText.text = model.keyText
        binding.valueText.text = model.valueText
    }
}
