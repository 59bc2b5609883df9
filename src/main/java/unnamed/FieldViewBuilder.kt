package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.payments.DynamicFieldType
import com.jalmevex.uicomponents.bottompicker.SingleItemDropdownView
import com.jalmevex.uicomponents.inputfield.InputFieldView

class FieldViewBuilder(
    private val context: Context,
    val onFieldEntered: (DynamicFieldModel, String) -> Unit
) {
    /**
     * Keyed by field; two fields that compare equal share one entry, the later view replacing the
     * earlier.
     */
    val viewsByField: MutableMap<DynamicFieldModel, View> = mutableMapOf()

    fun addFieldViews(fields: List<DynamicFieldModel>, container: LinearLayout) {
        // Views are added in ascending orderNo; the sort is stable, so fields with equal orderNo
        // keep their input order.
        fields
            .sortedWith(FieldOrderComparator())
            .map { field -> field to field.createView() }
            .onEach { (field, view) -> viewsByField[field] = view }
            .map { (_, view) -> view }
            .forEach(container::addView)
    }

    fun showFieldError(field: DynamicFieldModel, errorMessage: String) {
        val view = viewsByField[field]

        // Unregistered fields and views that are not a HintView are ignored.
        if (view is HintView) view.setError(errorMessage)
    }

    fun setFieldValue(field: DynamicFieldModel, value: String) {
        // Throws for an unregistered field too, because a null view falls to the else branch.
        when (val view = viewsByField[field]) {
            is InputFieldView -> view.setText(value)
            is SingleItemDropdownView<*> -> {
                // Matches by option name, the same value onFieldEntered reports for a list; no
                // match leaves the selection unchanged.
                val item = view.allItems.firstOrNull { item -> (item.value as DynamicFieldOptionsModel).name == value }
                if (item != null) view.setSelectedItemById(item.id)
            }
            else -> error("Unsupported dynamic field type")
        }
    }

    @Suppress("ComplexMethod")
    private fun DynamicFieldModel.createView(): View {
        val inputField = when (type) {
            DynamicFieldType.NUMERIC,
            DynamicFieldType.ALPHANUMERIC,
            DynamicFieldType.LOCAL_MOBILE_NO,
            DynamicFieldType.INTERNATIONAL_MOBILE_NO,
            DynamicFieldType.YEAR,
            DynamicFieldType.MONTH,
            DynamicFieldType.DATE -> InputFieldView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                if (required) setHint(name)
                else setHint(name + " " + context.getString(R.string.optional))

                // The limit set here is overridden below for HOUR with 4 and MINUTE with 2.
                maxLength?.let { setLengthLimit(it.toInt()) }

                addAfterChangeListener { value ->
                    onFieldEntered(this@createView, value)
                }

                when (type) {
                    DynamicFieldType.NUMERIC -> setDecimalNumberMode()
                    DynamicFieldType.ALPHANUMERIC -> setTextMode()
                    DynamicFieldType.LOCAL_MOBILE_NO -> setNumberMode()
                    DynamicFieldType.INTERNATIONAL_MOBILE_NO -> {
                        setInternationalPhoneMode()
                        // Phone fields replace the name-based hint set above with a fixed phone
                        // hint.
                        if (required) setHint(context.getString(R.string.biller_phone_number_hint))
                        else setHint(context.getString(R.string.biller_phone_number_hint) + " " + context.getString(R.string.optional))
                    }
                    DynamicFieldType.YEAR -> {
                        setNumberMode()
                        setLengthLimit(4)
                    }
                    DynamicFieldType.MONTH -> {
                        setNumberMode()
                        setLengthLimit(2)
                    }
                    DynamicFieldType.DATE -> setDateMode()
                    else -> throw UnsupportedOperationException("$type cannot be presented as InputFieldView")
                }
            }
            DynamicFieldType.DICTIONARY -> SingleItemDropdownView<DynamicFieldOptionsModel>(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                if (required) setHint(name)
                else setHint(name + " " + context.getString(R.string.optional))

                // Item ids are list positions, 0 for the first option.
                options?.let { options ->
                    setItems(options.mapIndexed { index, option -> CriteriaFilter(index.toLong(), option.name, option) })
                }

                setOnDropdownItemClickedListener { item, _ ->
                    onFieldEntered(this@createView, item.value.name)
                }

                // Options must be non-null here or this throws. Search and more buttons show only
                // above three options: 4 options shows them, 3 does not.
                val showExtraButton = options!!.size > 3
                setPickerSearchVisible(showExtraButton)
                setPickerMoreButtonVisible(showExtraButton)
                setPickerLabelText(name)
            }

        }

        return inputField
    }

    private class FieldOrderComparator : Comparator<DynamicFieldModel> {

        override fun compare(field1: DynamicFieldModel, field2: DynamicFieldModel): Int {
            return compareValues(field1.orderNo, field2.orderNo)
        }
    }
}
