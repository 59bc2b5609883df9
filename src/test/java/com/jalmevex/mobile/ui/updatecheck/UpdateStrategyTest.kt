/*
 * Runs AppVersionUpdateMapper on a pair of server versions and reads the resulting strategy. The
 * tests check that a minimum above the app's version wins over a newer current version, and that
 * version strings of different lengths compare number by number.
 */
package com.jalmevex.mobile.ui.updatecheck

import com.jalmevex.mobile.domain.updates.UpdateStrategy
import com.jalmevex.networkingmodel.system.AppVersionResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.AppVersionUpdateMapper

/**
 * The update rule that the start-up gate applies to the server's versions; the app is 2.6.3.
 */
class UpdateStrategyTest {

    /**
     * AppVersionResponse takes the current version first and the minimum supported second.
     */
    private fun strategy(current: String, minSupported: String): UpdateStrategy =
        AppVersionUpdateMapper.apply(AppVersionResponse(current, minSupported)).blockingGet()

    @Test
    fun `a minimum above the app's version requires the update, before any suggestion`() {
        assertEquals(UpdateStrategy.UPDATE_REQUIRED, strategy("3.0.0", "2.7"))
        // 2.10.0 is above 2.6.3 only when parts compare as numbers, since as text 2.10 sorts
        // before 2.6.
        assertEquals(UpdateStrategy.UPDATE_REQUIRED, strategy("2.10.0", "2.10.0"))
    }

    @Test
    fun `versions compare part by part whatever their length`() {
        assertEquals(UpdateStrategy.UPDATE_SUGGESTED, strategy("2.7", "2.0.0"))
        // 2.6.10 is above 2.6.3 because 10 > 3 numerically, while the minimum 2.6 stays below the
        // app.
        assertEquals(UpdateStrategy.UPDATE_SUGGESTED, strategy("2.6.10", "2.6"))
        assertEquals(UpdateStrategy.UP_TO_DATE, strategy("2.6.3", "2.6.3"))
        assertEquals(UpdateStrategy.UP_TO_DATE, strategy("2.5.99", "1.9"))
    }
}
