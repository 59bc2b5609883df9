/*
 * An immutable customer record: mobileNo, effectiveName and documentTypeCode are required, while
 * genderId, email and income may be null.
 */
package unnamed

data class CustomerDetailsModel(val mobileNo: String,
                                val effectiveName: String,
                                val genderId: Long?,
                                val documentTypeCode: String,
                                val email: String?,
                                val income: Double?)
