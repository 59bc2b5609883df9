/*
 * Chooses which of three login flows the login fragment starts in.
 */
package com.jalmevex.mobile.ui.login

enum class LoginMode {
    FIRST_LOGIN,
    REFRESH_LOGIN,
    NORMAL_LOGIN
}
