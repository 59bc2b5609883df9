/*
 * Shows a password checklist: a title and four rule labels, each recoloured with an icon as the
 * rules are met. Callers set the label texts once with setTexts, then call setValidity each time
 * the password changes. errorMode is only read inside setValidity, so turning it on or off shows
 * up on the next setValidity call. All colours and icons are resolved once at construction.
 */
package com.jalmevex.uicomponents.passwordvalidity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import unnamed.R
import unnamed.ViewPasswordValidationBinding

class PasswordValidityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @JvmField
    val binding: ViewPasswordValidationBinding
    private val validColor = ContextCompat.getColor(context, R.color.teal)
    private val invalidColor = ContextCompat.getColor(context, R.color.red)
    private val regularColor = ContextCompat.getColor(context, R.color.mid_01)
    /**
     * One drawable instance per state is shared by all four labels.
     */
    private val validDrawable = ContextCompat.getDrawable(context, R.drawable.ic_valid)
    private val invalidDrawable = ContextCompat.getDrawable(context, R.drawable.ic_invalid)
    private val neutralDrawable = ContextCompat.getDrawable(context, R.drawable.ic_not_fulfilled)

    /**
     * Decides whether unmet rules look neutral or red; assigning it does not redraw anything by
     * itself.
     */
    var errorMode = false

    init {
        // The layout is inflated detached and then added, so its root stays a separate child; the
        // cast at the binding requires that root to be a ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_password_validation, this, false)
        addView(view)

        // Fails the same way a generated view binding does when a view is absent from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val digitOrSymbolLabel = view.findViewById<TextView>(R.id.digitOrSymbolLabel) ?: missingView(R.id.digitOrSymbolLabel)
        val lengthLabel = view.findViewById<TextView>(R.id.lengthLabel) ?: missingView(R.id.lengthLabel)
        val lowercaseLabel = view.findViewById<TextView>(R.id.lowercaseLabel) ?: missingView(R.id.lowercaseLabel)
        val titleLabel = view.findViewById<TextView>(R.id.titleLabel) ?: missingView(R.id.titleLabel)
        val uppercaseLabel = view.findViewById<TextView>(R.id.uppercaseLabel) ?: missingView(R.id.uppercaseLabel)
        binding = ViewPasswordValidationBinding(
            view as ConstraintLayout,
            digitOrSymbolLabel,
            lengthLabel,
            lowercaseLabel,
            titleLabel,
            uppercaseLabel
        )
    }

    /**
     * Takes string resource ids; the title is set only here and is never changed by setValidity.
     */
    fun setTexts(
        @StringRes title: Int,
        @StringRes length: Int,
        @StringRes lowercase: Int,
        @StringRes uppercase: Int,
        @StringRes digitOrSymbol: Int,
    ) {
        binding.titleLabel.setText(title)
        binding.lengthLabel.setText(length)
        binding.lowercaseLabel.setText(lowercase)
        binding.uppercaseLabel.setText(uppercase)
        binding.digitOrSymbolLabel.setText(digitOrSymbol)
    }

    /**
     * Shows which rules the password meets: a met rule in teal with the valid icon, an unmet one
     * with the neutral icon, or in red with the invalid icon while errorMode is on.
     */
    fun setValidity(length: Boolean, lowercase: Boolean, uppercase: Boolean, digitOrSymbol: Boolean) {
        // Example: setValidity(true, false, true, true) with errorMode off gives a neutral
        // lowercase label with the not-fulfilled icon; with errorMode on, the same label turns red
        // with the invalid icon, and the other three stay teal.
        listOf(
            binding.lengthLabel to length,
            binding.lowercaseLabel to lowercase,
            binding.uppercaseLabel to uppercase,
            binding.digitOrSymbolLabel to digitOrSymbol
        ).forEach { (label, valid) ->
            label.setTextColor(if (valid) validColor else if (errorMode) invalidColor else regularColor)
            val icon = if (valid) validDrawable else if (errorMode) invalidDrawable else neutralDrawable
            // The icon goes at the start side at its intrinsic size; passing null for the other
            // sides clears any drawables there.
            label.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        }
    }
}
