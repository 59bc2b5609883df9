/*
 * Contract for a screen managing life insurance dependents. It covers adding, editing and
 * confirming deletion of dependents by list position, relationship choices and their errors, and
 * empty and progress states. It exposes an InsuranceDetailsViewModel and extends SecretEntryView.
 */
package unnamed

import com.jalmevex.mobile.domain.insurance.LifeInsuranceDependentModel
import com.jalmevex.mobile.domain.insurance.RelationshipRuleModel

interface LifeInsuranceDependentView : SecretEntryView {

    fun showEditDependent(dependent: LifeInsuranceDependentModel, position: Int)

    fun showRelationships(relationships: List<RelationshipRuleModel>)

    fun showAddDependent()

    fun showDependentsEmpty()

    fun hideDependents()

    val viewModel: InsuranceDetailsViewModel

    fun showRelationshipError(relation: RelationshipRuleModel)

    fun confirmDelete(
        dependent: LifeInsuranceDependentModel,
        position: Int
    )

    fun showDeleteConfirmation()

    fun finishView()

    fun hideProgressDialog()

    fun setProgress(size: Int)
}
