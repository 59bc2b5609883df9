package com.jalmevex.networkingmodel.remindalias

import com.jalmevex.networkingmodel.passwordreset.ConfirmationType

/**
 * @property confirmationType Type of confirmation
 * @property resetToken Reset token
 */
data class RemindAliasRequest(
    val confirmationType: ConfirmationType,
    val resetToken: String
)
