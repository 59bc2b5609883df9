package com.jalmevex.mobile.dashboard

import androidx.core.content.FileProvider
import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.dashboard.DashboardActivity

/** The dashboard as the login leaves it. */
abstract class DashboardTest : AppTest() {
    init {
        // FileProvider keeps the file roots of the first data directory it read, as a phone's one process has one;
        // each test's App has its own, so the shares (QR, receipt) start from this test's.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    fun dashboard(): AppDriver = loggedIn(DashboardActivity::class.java)
}
