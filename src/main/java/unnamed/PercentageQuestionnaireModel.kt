/*
 * Holds one questionnaire entry; only share can change after creation.
 */
package unnamed

data class PercentageQuestionnaireModel
    (val orderNo: Int, val code: String, var share: Int, val name: String, val description: String?)
