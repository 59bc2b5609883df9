/*
 * Holds the password reset API and encryptor passed in, with no behaviour of its own.
 */
package unnamed

import com.jalmevex.mobile.tools.Encryptor

class PasswordResetController(val passwordResetService: PasswordApi,
                              val encryptor: Encryptor)
