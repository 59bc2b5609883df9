/*
 * Names two kinds of secret, PASSCODE and PASSWORD, as enum constants.
 */
package com.jalmevex.mobile.domain.common.auth

enum class SecretType { PASSCODE, PASSWORD}
