/*
 * Declares the add-member form's validation as a function over a Validation builder: it registers
 * rules for first name, last name and relation, each with its own view reaction on failure. On
 * success it builds a family member from the presenter's fields and appends it to the view's
 * transfer options.
 */
package com.jalmevex.mobile.ui.telemedicine.familymembers.addmember

import com.jalmevex.mobile.domain.telemedicine.TelemedicineBuyForOption
import com.jalmevex.uicomponents.validation.NotNull
import com.jalmevex.uicomponents.validation.StringNotBlank
import com.jalmevex.uicomponents.validation.Validation
import unnamed.AddMemberPresenter
import unnamed.FamilyMemberModel

/**
 * Passed wherever a (Validation) -> Unit is expected, so invoking it registers all rules on the
 * given builder.
 */
internal class AddMemberValidationRules(
        private val presenter: AddMemberPresenter
) : (Validation) -> Unit {

    override fun invoke(validation: Validation) = with(validation) {
        add(presenter.firstName) {
            isRequired(StringNotBlank) {
                onFailure { presenter.view.goBack() }
            }
        }

        add(presenter.lastName) {
            isRequired(StringNotBlank) {
                onFailure { presenter.view.dismiss() }
            }
        }

        add(presenter.selectedRelation) {
            isRequired(NotNull()) {
                onFailure { presenter.view.showEmpty() }
            }
        }

        onSuccess {
            // The add-on amount comes from the payment option or the summary, depending on who the plan is bought for
            val familyAddOnTransferAmount = when (presenter.view.transferOptions.buyForOption!!) {
                TelemedicineBuyForOption.FOR_SELF -> presenter.view.transferOptions.paymentOption?.familyAddOnAmount
                TelemedicineBuyForOption.ON_BEHALF_OF -> presenter.view.summary.planDuration?.amount
            }

            val familyMember = FamilyMemberModel(
                    firstName = presenter.firstName,
                    middleName = presenter.middleName,
                    lastName = presenter.lastName,
                    relationshipName = presenter.selectedRelation!!.value,
                    amount = familyAddOnTransferAmount!!
            )

            // Appends to the list held on the view's transfer options.
            presenter.view.transferOptions.familyMembers += familyMember

            presenter.view.showSuccess()
        }
    }
}
