/*
 * Logs in straight onto the credit score screen, activates the score and follows its Transfer
 * button.
 */
package com.jalmevex.mobile.products

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.creditscore.CreditScoringActivity
import com.jalmevex.mobile.ui.transfer.TransferActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Credit score: a regular customer's Transfer on the score screen opens the transfer. */
class CreditScoreTransferTest : AppTest() {

    @Test
    fun transferFromTheScoreOpensTheTransfer() {
        // The intent is built with fromInside = true, the same flag ProductsTest uses when it
        // launches this screen directly.
        val app = loggedIn(CreditScoringActivity::class.java,
            CreditScoringActivity.createIntent(RuntimeEnvironment.getApplication(), fromInside = true))
        app.run("tap activateButton")
        app.run("tap transferButton")
        assertEquals(TransferActivity::class.java, app.activity.javaClass)
    }
}
