/*
 * Compares two remittance partners in two ways: a returns true when they are equal as whole
 * values, and b when only their names match.
 */
package unnamed

class RemittancePartnerDiffCallback : y10.d<RemittancePartnerModel>() {
    override fun a(oldItem: RemittancePartnerModel, newItem: RemittancePartnerModel): Boolean {
        return oldItem == newItem
    }

    override fun b(oldItem: RemittancePartnerModel, newItem: RemittancePartnerModel): Boolean {
        return oldItem.name == newItem.name
    }
}
