/*
 * Handles dependent-list actions by calling a LifeInsuranceDependentView and editing the
 * dependents list in its viewModel. Selection is kept between calls: onDependentEdited stores a
 * dependent and position and asks for delete confirmation, and onNext then deletes that stored
 * dependent. onCancel builds relationship choices from the first rule set covering the chosen
 * civil status.
 */
package unnamed

import com.jalmevex.mobile.domain.insurance.InsuranceCivilStatuses
import com.jalmevex.mobile.domain.insurance.LifeInsuranceDependentModel
import com.jalmevex.mobile.domain.insurance.RelationshipRuleModel

class LifeInsuranceDependentPresenter(
    val view: LifeInsuranceDependentView,
    val getInsuranceDependentUseCase: GetInsuranceDependentUseCase
) : DependentActionListener {

    /**
     * Starts at 0 and is set by onRelationshipSelected or onDependentEdited; onNext and
     * onDependentAdded reuse it.
     */
    private var selectedPosition: Int = 0
    /**
     * Set only in onDependentEdited; onNext force-unwraps it, so an edit must come first.
     */
    private var selectedDependent: LifeInsuranceDependentModel? = null

    override fun onRelationshipSelected(relationshipRule: RelationshipRuleModel, position: Int) {

        selectedPosition = position
        view.showRelationshipError(relationshipRule)

    }

    override fun onCancel() {
        // Both values are force-unwrapped, and valueOf throws if the code names no
        // InsuranceCivilStatuses constant.
        val civilStatus = view.viewModel.civilStatus?.code!!
        val dependentRules = view.viewModel.insuranceModel?.dependentRules!!
        val status = InsuranceCivilStatuses.valueOf(civilStatus)

        // Pick the first rule set that applies to the selected civil status
        val code = dependentRules.first { rule -> rule.civilStatuses.any { it == status } }

        view.showRelationships(code.relationshipRules)
        view.hideProgressDialog()

        view.setProgress(4)

        if (view.viewModel.dependents.isNotEmpty())
            view.showAddDependent()
        else
            view.showDependentsEmpty()

    }

    override fun onNext() {
        view.confirmDelete(selectedDependent!!, selectedPosition)
        // Removed only after confirmDelete is called; an emptied list then shows the empty state.
        view.viewModel.dependents.remove(selectedDependent)
        if (view.viewModel.dependents.isEmpty()) {
            view.showDependentsEmpty()
        }
    }

    override fun onDependentEdited(lifeInsuranceDependentModel: LifeInsuranceDependentModel, position: Int) {
        selectedPosition = position
        selectedDependent = lifeInsuranceDependentModel
        view.showDeleteConfirmation()
    }

    override fun onNoDependents() {
        // Assigns a new empty list instead of clearing the existing one.
        view.viewModel.dependents = mutableListOf()
        view.finishView()
    }

    override fun onDependentAdded(lifeInsuranceDependentModel: LifeInsuranceDependentModel) {
        view.showEditDependent(lifeInsuranceDependentModel, selectedPosition)
        view.viewModel.dependents.add(lifeInsuranceDependentModel)
        if (view.viewModel.dependents.isNotEmpty()) view.showAddDependent()
    }

    override fun onDone() {
        view.hideDependents()
    }

}
