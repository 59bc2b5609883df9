package unnamed

import com.jalmevex.mobile.tools.Encryptor

/**
 * Holds the password API and an Encryptor and declares no members.
 */
class PasswordResetController(private val passwordResetService: PasswordApi,
                              private val encryptor: Encryptor)
