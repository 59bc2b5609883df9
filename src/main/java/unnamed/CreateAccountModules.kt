/*
 * Gathers the nine module values of the account-creation screens into one array so they can be
 * handed over together. They run from terms and personalization through username, invite, phone,
 * passcode and fingerprint setup.
 */
package unnamed

import com.jalmevex.mobile.ui.createaccount.createAccountModule
import com.jalmevex.mobile.ui.createaccount.fingerprint.fingerprintSetupModule
import com.jalmevex.mobile.ui.createaccount.invite.enterInviteModule
import com.jalmevex.mobile.ui.createaccount.invite.instruction.enterInviteInstructionModule
import com.jalmevex.mobile.ui.createaccount.passcodesetup.passwordSetupModule
import com.jalmevex.mobile.ui.createaccount.personalization.personalizationModule
import com.jalmevex.mobile.ui.createaccount.phonesetup.phoneSetupModule
import com.jalmevex.mobile.ui.createaccount.terms.termsModule
import com.jalmevex.mobile.ui.createaccount.usernamesetup.usernameSetupModule

object CreateAccountModules {
    /**
     * Built once, on first access to the object, so every caller shares this same array instance.
     */
    val modules = arrayOf(
        createAccountModule,
        termsModule,
        personalizationModule,
        usernameSetupModule,
        enterInviteModule,
        enterInviteInstructionModule,
        phoneSetupModule,
        passwordSetupModule,
        fingerprintSetupModule
    )
}
