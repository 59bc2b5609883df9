/*
 * Collects the password-change screens' dependency modules (current secret, new secret, username
 * change and success) into one array so they can be loaded together.
 */
package unnamed

import com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.newsecret.secretChangeModule
import com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.oldsecret.enterCurrentSecretModule
import com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.success.changeSecretSuccessModule
import com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.usernamechange.usernameChangeModule

internal object PasswordChangeModules {

    val modules = arrayOf(
        enterCurrentSecretModule,
        secretChangeModule,
        usernameChangeModule,
        changeSecretSuccessModule
    )
}
