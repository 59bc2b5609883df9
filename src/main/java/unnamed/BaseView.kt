package unnamed

import com.jalmevex.mobile.domain.common.auth.SecretType

/** The screen that ErrorDispatcher reports errors to. */
typealias BaseView = SecretEntryView

/** The session is no longer valid: the user logs in again with the passcode. */
fun BaseView.dismissError() = showSecretType(SecretType.PASSCODE)
