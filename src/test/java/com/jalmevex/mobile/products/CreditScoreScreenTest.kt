package com.jalmevex.mobile.products

import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.testing.CustomerSession
import com.jalmevex.mobile.ui.creditscore.CreditScoringActivity
import com.jalmevex.mobile.ui.transfer.TransferActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The score screen's next steps. */
class CreditScoreScreenTest : AppTest() {

    @Test
    fun transferFromTheScoreOpensTheTransfer() {
        CustomerSession(RuntimeEnvironment.getApplication(), backend)
        val app = AppDriver().launch(CreditScoringActivity::class.java,
            CreditScoringActivity.createIntent(RuntimeEnvironment.getApplication(), fromInside = true))
        app.run("wait 600"); app.run("tap activateButton")
        app.run("wait 600"); app.run("tap transferButton")
        println("=== CS\n" + app.screen())
        assertEquals(TransferActivity::class.java, app.activity.javaClass)
    }
}
