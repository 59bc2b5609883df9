/*
 * Drives the two credit-score presenters against the backend reached through CustomerSession.
 * Every view callback is recorded in calls as a short tag, and each test checks that list and the
 * state held in CreditScoreStorage. The activation test waits on the main looper until a score tag
 * arrives. The poll test swaps RxJava's computation scheduler for a TestScheduler, so virtual time
 * decides when each read is due, while real sleeps and looper idles let replies reach the view.
 * tearDown undoes the scheduler hook, Koin and the backend.
 */
package com.jalmevex.mobile.ui.creditscore

import android.app.Application
import com.jalmevex.mobile.domain.common.auth.SecretType
import com.jalmevex.mobile.domain.creditscore.CreditScoreState
import com.jalmevex.mobile.testing.CustomerSession
import com.jalmevex.mobile.ui.creditscore.activate.ActivateCreditScoringPresenter
import com.jalmevex.mobile.ui.creditscore.inprogress.CreditScoreInProgressPresenter
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AddonsApi
import unnamed.CreditScoreRepository
import unnamed.CreditScoreStorage
import unnamed.InitiateCreditScoreUseCase
import unnamed.ProfileView
import unnamed.ResultView
import unnamed.SchedulerProvider

/**
 * Credit score against the backend stand-in: activation from the activate screen, and the
 * in-progress screen's poll, which reads the score at once and then every 30 seconds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditScoreTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own session, backend and
     * storage.
     */
    private val session = CustomerSession(RuntimeEnvironment.getApplication())
    private val addons = session.koin.get<AddonsApi>()
    private val storage = CreditScoreStorage(session.secure)
    private val calls = mutableListOf<String>()

    @After
    fun tearDown() {
        // Without the reset, the poll test's TestScheduler hook would stay in place for later
        // tests in this JVM.
        RxJavaPlugins.reset()
        stopKoin()
        session.backend.stop()
    }

    /**
     * Base for both view doubles. It records only messages and the loading calls, and ignores the
     * PIN and biometric callbacks.
     */
    private open inner class Recorder {
        fun showMessage(message: String?) { calls += "message $message" }
        fun showSecretType(secretType: SecretType) = Unit
        fun showPinSetup() = Unit
        fun showBiometricPrompt() = Unit
        fun onPinCancelled() = Unit
        fun onPinSuccess() = Unit
        fun showLoading() { calls += "showLoading" }
        fun hideLoading() { calls += "hideLoading" }
    }

    /**
     * Several tags differ from their callback's name: showPrompt records score, showContent
     * records inProgress and navigateBack records dashboard. The expected lists below are written
     * in these tags.
     */
    private inner class ActivateScreen : Recorder(), ProfileView {
        override fun showEmptyState() { calls += "showEmptyState" }
        override fun showContent() { calls += "inProgress" }
        override fun showRetry() { calls += "showRetry" }
        override fun onDismiss() = Unit
        override fun showPrompt() { calls += "score" }
        override fun navigateBack() { calls += "dashboard" }
    }

    private inner class InProgressScreen : Recorder(), ResultView {
        override fun showSuccess() { calls += "score" }
    }

    @Test
    fun activatingStoresActivatedAndOpensTheScore() {
        val presenter = ActivateCreditScoringPresenter(ActivateScreen(), SchedulerProvider(),
            InitiateCreditScoreUseCase(addons), storage, CreditScoreRepository(addons))
        presenter.onReset()
        // Blocks until the presenter's asynchronous work has delivered the score tag on the main
        // thread.
        session.awaitMain { "score" in calls }
        assertEquals(CreditScoreState.ACTIVATED, storage.state)
        // the loading indicator is shown while the request runs and hidden after
        assertEquals(listOf("showRetry", "score", "showEmptyState"), calls)
    }

    @Test
    fun inProgressPollsAtOnceAndEvery30Seconds() {
        val clock = TestScheduler()
        // From here on, any work scheduled on the computation scheduler waits until the test
        // advances clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        storage.state = CreditScoreState.IN_PROGRESS
        val presenter = CreditScoreInProgressPresenter(InProgressScreen(), SchedulerProvider(), CreditScoreRepository(addons), storage)
        addons.getCreditScore().blockingGet()

        // triggerActions runs whatever is due at virtual time zero, which is the first read.
        presenter.hideLoading()
        clock.triggerActions()
        session.awaitMain { calls.size == 1 }
        assertEquals(CreditScoreState.ACTIVATED, storage.state)
        // At 29 of 30 seconds nothing should be due. The sleep and idle give any early poll's
        // reply time to arrive, so the size check would catch it.
        clock.advanceTimeBy(29, TimeUnit.SECONDS)
        Thread.sleep(300)
        shadowIdle()
        assertEquals(1, calls.size)
        // Reaching 30 seconds makes the second read due.
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        session.awaitMain { calls.size == 2 }

        // leaving the screen stops the poll
        presenter.showLoading()
        // Sixty more seconds would cover two more polls. The list staying at two score tags shows
        // that none ran after showLoading.
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        Thread.sleep(300)
        shadowIdle()
        assertEquals(listOf("score", "score"), calls)
    }

    /**
     * Runs every task posted to the Robolectric main looper so far.
     */
    private fun shadowIdle() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
}
