package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Contents are compared as whole models by equals; items are matched by insuranceProductId.
 */
class CoverageDiffCallback : DiffUtil.ItemCallback<AvailedInsuranceModel>() {

    override fun areContentsTheSame(
        oldItem: AvailedInsuranceModel,
        newItem: AvailedInsuranceModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: AvailedInsuranceModel,
        newItem: AvailedInsuranceModel
    ): Boolean {
        return oldItem.insuranceProductId == newItem.insuranceProductId
    }
}
