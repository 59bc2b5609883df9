package com.jalmevex.mobile.host

import android.app.Activity
import android.content.Intent
import com.jalmevex.mobile.testing.DeviceKeyStore
import com.jalmevex.stubserver.BackendStub
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import unnamed.EncryptedPreferences
import java.io.File

/**
 * The README's start command: `mvn -o test -Dtest=AppHost -Dhost.commands=FILE` (or `-` for
 * standard input, with -DforkCount=0). It starts the backend stand-in, points the app's server
 * setting (the debug screen's key) at it, launches the manifest's launcher activity and runs one
 * command a line: tap <id or text>, type <id> <text>, slide <id>, pick <file>, finger, back, wait <ms>,
 * screen, shot <file.png> (README: The start command).
 * Its class name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    companion object {
        /** The phone's key store must be there before App.onCreate, which runs before the test. */
        @JvmStatic @BeforeClass fun keyStore() = DeviceKeyStore.install()
    }

    @Test
    fun run() {
        val backend = BackendStub.start()
        KoinContextHandler.get().get<EncryptedPreferences>().putString("E1wwFJMI90", backend.url)
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val cls = Class.forName(launcher.component!!.className).asSubclass(Activity::class.java)
        val driver = AppDriver().launch(cls, Intent(launcher))
        val source = System.getProperty("host.commands", "-")
        val input = if (source == "-") System.`in`.bufferedReader() else File(source).bufferedReader()
        input.useLines { lines ->
            lines.filter { it.isNotBlank() && !it.startsWith("#") }.forEach { line ->
                println("> $line")
                print(runCatching { driver.run(line) }.getOrElse { "error: ${it.message}\n" })
            }
        }
        backend.stop()
    }
}
