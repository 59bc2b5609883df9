/*
 * Combines a select button, document name, error label and vertical file list into one form field.
 * Select clicks go to onSelectClickListener, and remove clicks come from the adapter, whose
 * callback is kept in step by onCloseClickListener's setter.
 */
package com.jalmevex.uicomponents.filefield

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.R
import unnamed.ViewFileFieldBinding
import unnamed.onViewClicked
import unnamed.setUpButton
import unnamed.visible

/**
 * Custom UI component to select files
 */
class FileFieldView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val inflater = LayoutInflater.from(context)
    // The layout is inflated without attaching and then added explicitly, so the binding wraps the
    // added root.
    val binding: ViewFileFieldBinding =
        ViewFileFieldBinding.bind(inflater.inflate(R.layout.view_file_field, this, false).also { addView(it) })

    val adapter = FileAdapter()

    var onSelectClickListener: () -> Unit = {}

    var onCloseClickListener: (fileId: Long) -> Unit = {}
        set(value) {
            // The setter forwards each new callback to the adapter, the only place in this code
            // where close clicks originate.
            field = value
            adapter.onCloseClickListener = value
        }

    // JvmName avoids a JVM signature clash with the property's generated setter.
    @JvmName("setOnSelectClick")
    fun setOnSelectClickListener(listener: () -> Unit) { onSelectClickListener = listener }

    @JvmName("setOnCloseClick")
    fun setOnCloseClickListener(listener: (fileId: Long) -> Unit) { onCloseClickListener = listener }

    init {
        // The lambda reads onSelectClickListener on each click, so a listener set after init still
        // applies.
        binding.selectButton.onViewClicked { onSelectClickListener() }
        binding.selectButton.setUpButton()
        binding.documentsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.documentsRecycler.adapter = adapter
    }

    fun setDocumentName(name: String) {
        binding.documentName.text = name
    }

    /** Shows the given error message and switches the container to the error background.  */
    fun setError(error: String) {
        binding.errorLabel
            .visible()
            .also { binding.errorLabel.text = error }

        binding.container.background =
            ContextCompat.getDrawable(context, R.drawable.bg_rounded_error)
    }
}
