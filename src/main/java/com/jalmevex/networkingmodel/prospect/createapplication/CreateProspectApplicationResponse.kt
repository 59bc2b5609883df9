/*
 * Matches the alias response's shape, with a CreateProspectApplicationOutput as output; here
 * confirmationRecipient is declared nullable, while the alias response declares it non-null.
 */
package com.jalmevex.networkingmodel.prospect.createapplication

import com.jalmevex.networkingmodel.command.BaseCommandResponse

class CreateProspectApplicationResponse(
    id: Long,
    success: Boolean,
    confirmationType: String,
    confirmationRecipient: String?,
    status: String,
    message: String?,
    val output: CreateProspectApplicationOutput?
) : BaseCommandResponse(
    id,
    success,
    confirmationType,
    confirmationRecipient,
    status,
    message
)
