package unnamed

/**
 * One row of the account history: the texts are translated and formatted for display, color is a
 * color resource id, and rowNum is the paging key that the next page starts after.
 */
data class ProspectApplicationItem(
    val id: Long,
    val rowNum: Long,
    val categoryName: String,
    val operationCode: String,
    val operationName: String,
    val amount: String,
    val externalServiceName: String?,
    val color: Int,
    val registeredOn: String,
    val feeName: String
)
