package com.jalmevex.networkingmodel.prospect.validateapplication

/**
 *
 * @param group Group of the condition
 * @param name Name of the condition
 * @param status Status of the condition
 * @param errorMessages Error messages for the condition
 * @param errorCodes Error codes for the condition
 */
data class ApplicationCondition(

    /* Group of the condition */
    val group: ApplicationConditionGroup,

    /* Name of the condition */
    val name: String,

    /* Status of the condition */
    val status: ApplicationConditionStatus,

    /* Error messages for the condition */
    val errorMessages: List<String>?,

    /* Error codes for the condition */
    val errorCodes: List<String>?

)
