package com.jalmevex.mobile.dashboard

import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.dashboard.DashboardActivity

/** The dashboard as the login leaves it. */
abstract class DashboardTest : AppTest() {
    fun dashboard(): AppDriver = loggedIn(DashboardActivity::class.java)
}
