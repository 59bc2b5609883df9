package com.jalmevex.mobile.dashboard

import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import com.jalmevex.mobile.usecase.customerauth.CustomerStatusLocal
import com.jalmevex.mobile.usecase.customerauth.CustomerSubGroupLocal
import com.jalmevex.mobile.usecase.customerauth.UserType
import org.koin.core.context.KoinContextHandler
import unnamed.UserTypeProvider

/** The dashboard as the login leaves it: the session and the customer's user type saved. */
abstract class DashboardTest : AppTest() {
    fun dashboard(): AppDriver {
        KoinContextHandler.get().get<UserTypeProvider>()
            .saveUserType(UserType.CustomerUserType(CustomerSubGroupLocal.REGULAR, CustomerStatusLocal.ACTIVE))
        // A phone has been up longer than the click debounce when the user first taps.
        return loggedIn(DashboardActivity::class.java).apply { run("wait 1000") }
    }
}

