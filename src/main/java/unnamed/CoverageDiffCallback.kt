package unnamed

/**
 * a compares whole models by equals; b matches items by insuranceProductId.
 */
class CoverageDiffCallback : y10.d<AvailedInsuranceModel>() {

    override fun a(
        oldItem: AvailedInsuranceModel,
        newItem: AvailedInsuranceModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun b(
        oldItem: AvailedInsuranceModel,
        newItem: AvailedInsuranceModel
    ): Boolean {
        return oldItem.insuranceProductId == newItem.insuranceProductId
    }
}
