package com.jalmevex.mobile.payments

import androidx.fragment.app.FragmentActivity
import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import org.koin.core.context.KoinContextHandler
import unnamed.EncryptedPreferences

/** The fragment of type [T] shown in the screen's navigation host. */
inline fun <reified T> AppDriver.nav(): T = (activity as FragmentActivity).supportFragmentManager.fragments
    .flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().first()

/** The store review prompt was shown today, so the receipt stays open (on a fresh install it closes at once). */
fun AppTest.reviewPromptShown() =
    KoinContextHandler.get().get<EncryptedPreferences>().putLong("6XcXjdKr3ph3fqqe", System.currentTimeMillis())
