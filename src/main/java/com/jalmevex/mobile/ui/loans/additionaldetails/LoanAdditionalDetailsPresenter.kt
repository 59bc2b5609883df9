package com.jalmevex.mobile.ui.loans.additionaldetails

import unnamed.Filter2
import unnamed.InsuranceListView
import unnamed.LoanAdditionalDetailsPresenterContract
import unnamed.LoanCustomField2
import unnamed.validation

class LoanAdditionalDetailsPresenter(private val view: InsuranceListView) :
    LoanAdditionalDetailsPresenterContract {

    private var currentSectionIndex = 0
    private var currentFields: List<LoanCustomField2>? = null
    private val fieldValues = HashMap<LoanCustomField2, List<String>>()

    override fun setSection(index: Int) {
        currentSectionIndex = index
        // Throws if loanDetails or customData is null, or if index is outside the section list.
        currentFields = view.getContent()!!.loanDetails!!.customData!![index].fields
        // Each field in the section starts with an empty list, so the required check also covers
        // fields never touched.
        currentFields!!.forEach { fieldValues[it] = emptyList() }
        view.showInsurances(currentFields!!)
        // Restores values saved earlier for fields in fieldValues; all other stored keys are
        // ignored.
        view.getContent()!!.customFieldValues
            .filterKeys {
                fieldValues.containsKey(it)
            }
            .forEach { (field, values) ->
                fieldValues[field] = values
                view.showErrors(field, values)
            }
        view.hideProgress()
    }

    override fun onFieldChanged(field: LoanCustomField2, values: List<String>) {
        // Blank entries are dropped, so a whitespace-only field counts as empty for the required
        // check.
        fieldValues[field] = values.filterNotNull().filterNot { it.isBlank() }
        view.onInsuranceSelected(field)
    }

    override fun onNextClicked() {
        validation {
            validate(fieldValues) {
                // On failure, each required field with no value is passed to
                // onInsuranceDetailsOpened.
                requireFilters(AllRequiredFieldsFilled) {
                    onFailure {
                        fieldValues.forEach { (field, values) ->
                            if (field.required && values.isEmpty()) {
                                view.onInsuranceDetailsOpened(field)
                            }
                        }
                    }
                }
            }
            onSuccess {
                fieldValues.forEach { (field, values) ->
                    view.getContent()!!.customFieldValues[field] = values
                }
                // With sectionCount 3, sections 0 and 1 lead to showMessage(index + 1); section 2
                // ends in showEmptyState.
                if (currentSectionIndex < view.getContent()!!.loanDetails!!.customDataCount - 1) {
                    view.showMessage(currentSectionIndex + 1)
                } else {
                    view.showEmptyState()
                }
            }
        }
    }

    // Passes only when every required field has at least one value.
    object AllRequiredFieldsFilled : Filter2<HashMap<LoanCustomField2, List<String>>>({ map ->
        map.entries.filter { it.key.required }.all { it.value.isNotEmpty() }
    })
}
