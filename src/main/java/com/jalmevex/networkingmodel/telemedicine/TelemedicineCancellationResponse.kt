/*
 * Passes all six constructor arguments unchanged, in order, to BaseCommandResponse and adds
 * nothing; only description may be null.
 */
package com.jalmevex.networkingmodel.telemedicine

import com.jalmevex.networkingmodel.command.BaseCommandResponse

class TelemedicineCancellationResponse(id: Long, flag: Boolean, confirmationType: String, confirmationRecipient: String, status: String, description: String?) : BaseCommandResponse(id, flag, confirmationType, confirmationRecipient, status, description) {
}
