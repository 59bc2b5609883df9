/*
 * Shows a dialog saying the user already has a product from a given provider. It reads the
 * category and provider name from its arguments, fills the title and back-button text from string
 * resources, and closes on a throttled back-button click.
 */
package com.jalmevex.mobile.ui.insurance.list.dialog

import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.DialogInsuranceExistingProductBinding
import com.jalmevex.mobile.domain.insurance.InsuranceCategory
import unnamed.ViewBindingDialogFragment
import unnamed.onThrottledClick
import java.util.Locale

class InsuranceExistingProductDialog :
    ViewBindingDialogFragment<DialogInsuranceExistingProductBinding>(
        DialogInsuranceExistingProductBinding::inflate
    ) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The cast needs the category argument to be present; if it is missing, the cast
            // throws.
            val category = arguments?.getSerializable("INSURANCE_CATEGORY") as InsuranceCategory
            val providerName = arguments?.getString("PROVIDER_NAME")

            // Underscores become spaces, then the text is lowercased with its first letter
            // capitalized, so a name like FOO_BAR becomes "Foo bar".
            val categoryString =
                category.name.replace("_", " ").lowercase(Locale.US).capitalize(Locale.US)
            titleLabel.text = getString(R.string.insurance_existing_dialog_body, providerName)
            backButton.text =
                getString(R.string.insurance_existing_dialog_button, categoryString)

            backButton.onThrottledClick {
                dismiss()
            }
        }
    }
}
