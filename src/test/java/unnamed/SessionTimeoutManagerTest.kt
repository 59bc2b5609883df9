/*
 * Drives SessionTimeoutManager on virtual time. The computation scheduler is replaced by a
 * TestScheduler, so timers fire only when the test advances the clock. The io and main-thread
 * schedulers run work in place on the trampoline. The manager stores its state in encrypted
 * preferences over a test key store. tearDown resets RxJavaPlugins so that later tests get the
 * real schedulers back.
 */
package unnamed

import android.app.Application
import android.content.Context
import io.reactivex.Scheduler
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import com.jalmevex.mobile.testing.DeviceKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** The idle-session rule that LogoutActivity relies on: five minutes without interaction expire it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionTimeoutManagerTest {

    private val clock = TestScheduler()
    private lateinit var manager: SessionTimeoutManager
    private var expirations = 0

    @Before
    fun setUp() {
        // Installed before the encrypted storage below is created.
        DeviceKeyStore.install()
        // Set before any timer starts, so delays scheduled on the computation scheduler use the
        // virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("session", Context.MODE_PRIVATE)
        val storage = SecurePrefsHolder2(EncryptedPreferences(prefs, EncryptedSharedPrefs(prefs, AndroidKeyStoreHelper(app))))
        manager = SessionTimeoutManager(storage, object : RxSchedulers {
            override fun io(): Scheduler = Schedulers.trampoline()
            override fun mainThread(): Scheduler = Schedulers.trampoline()
        })
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun sessionExpiresAfterFiveIdleMinutesAndEachInteractionRestartsTheCount() {
        manager.startTimeout { expirations++ }
        clock.advanceTimeBy(200_000, TimeUnit.MILLISECONDS)
        manager.startTimeout { expirations++ }
        // The second start at 200,000 ms restarts the count. After 299,999 ms nothing has fired,
        // and the next millisecond completes 300,000 ms and fires once. The first timer never
        // fires, and nothing repeats afterwards.
        clock.advanceTimeBy(299_999, TimeUnit.MILLISECONDS)
        assertEquals(0, expirations)
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        assertEquals(1, expirations)
        clock.advanceTimeBy(600_000, TimeUnit.MILLISECONDS)
        assertEquals(1, expirations)
    }

    @Test
    fun cancelledTimerNeverExpiresTheSession() {
        manager.startTimeout { expirations++ }
        // Cancelling the timer after start must stop any expiry, even after ten virtual minutes.
        manager.timer.cancel()
        clock.advanceTimeBy(600_000, TimeUnit.MILLISECONDS)
        assertEquals(0, expirations)
    }

    @Test
    fun theLastInteractionTimeIsStoredForTheResumeCheck() {
        val before = System.currentTimeMillis()
        manager.startTimeout { expirations++ }
        // The stored value is read back through the same encrypted preferences. A -1 here would
        // mean that nothing was written.
        val stored = manager.storage.secureSharedPrefs.getLong("jUQTLFAKws9ujkxK", -1L)
        assert(stored >= before) { "stored $stored, expected at least $before" }
    }
}
