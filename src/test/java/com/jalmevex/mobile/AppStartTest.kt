package com.jalmevex.mobile

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.welcome.WelcomeScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The app's start on a fresh install: App starts Koin with every module of AppModules, the
 * launcher checks the device and the backend, and the welcome slides open.
 */
class AppStartTest : AppTest() {
    @Test
    fun freshInstallOpensWelcome() {
        assertEquals(WelcomeScreenActivity::class.java, start().activity.javaClass)
    }
}
