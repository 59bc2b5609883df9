/*
 * Holds a PasswordApi so it can be passed as one value.
 */
package unnamed

class PasswordResetServiceHolder(val passwordResetService: PasswordApi)
