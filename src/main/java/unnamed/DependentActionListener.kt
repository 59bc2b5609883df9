/*
 * Callback contract for a dependents form: adding a dependent, editing one or picking a
 * relationship (the latter two by row index), plus cancel, done, next and no-dependents actions.
 */
package unnamed

import com.jalmevex.mobile.domain.insurance.LifeInsuranceDependentModel
import com.jalmevex.mobile.domain.insurance.RelationshipRuleModel

interface DependentActionListener {
    fun onDependentAdded(dependentModel: LifeInsuranceDependentModel)
    fun onDependentEdited(dependentModel: LifeInsuranceDependentModel, rowIndex: Int)
    fun onRelationshipSelected(relationshipRuleModel: RelationshipRuleModel, rowIndex: Int)
    fun onCancel()
    fun onDone()
    fun onNext()
    fun onNoDependents()
}
