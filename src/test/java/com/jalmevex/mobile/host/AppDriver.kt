package com.jalmevex.mobile.host

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import com.jalmevex.mobile.R
import com.jalmevex.uicomponents.pinkeyboard.PinDigitView
import com.norlara.security.magisk.IsolatedService
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/**
 * Plays the host's part for the app under Robolectric: launches activities the app starts,
 * hands results back when one finishes, and runs the typed commands of the README's start command.
 */
class AppDriver {
    private class Entry(val controller: ActivityController<out Activity>, val requestCode: Int?)
    private val stack = ArrayList<Entry>()
    private var answered: Any? = null

    // Calls to the backend stand-in run where they are subscribed, so each command ends settled.
    init {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The system binds the app's isolated root-check service; Robolectric binds what it is given.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, IsolatedService::class.java),
            ComponentName(app, IsolatedService::class.java), IsolatedService().onBind(null))
    }

    val activity: Activity get() = stack.last().controller.get()

    fun launch(activityClass: Class<out Activity>, intent: Intent? = null): AppDriver {
        val i = intent ?: Intent(RuntimeEnvironment.getApplication(), activityClass)
        stack += Entry(Robolectric.buildActivity(activityClass, i).setup(), null)
        settle()
        return this
    }

    /** Idles the main looper, then follows started and finished activities until the app is quiet. */
    fun settle() {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            val top = stack.lastOrNull() ?: return
            val started = shadowOf(top.controller.get()).nextStartedActivityForResult
                ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivityForResult
            if (started != null && started.intent.component == null) {
                // The system's own screens: the permission dialog allows, others (browser, dialer) open outside the app.
                if (started.intent.action == ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS) {
                    val asked = started.intent.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS) ?: emptyArray()
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked)
                    shadowOf(top.controller.get()).receiveResult(started.intent, Activity.RESULT_OK, Intent()
                        .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, asked)
                        .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS,
                            IntArray(asked.size) { PackageManager.PERMISSION_GRANTED }))
                }
                return@repeat
            }
            val asked = shadowOf(top.controller.get()).lastRequestedPermission
            if (asked != null && asked !== answered) {
                answered = asked
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
                top.controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
                return@repeat
            }
            if (started != null) {
                val cls = Class.forName(started.intent.component!!.className).asSubclass(Activity::class.java)
                top.controller.pause().stop()
                stack += Entry(Robolectric.buildActivity(cls, started.intent).setup(),
                    started.requestCode.takeIf { it >= 0 })
                return@repeat
            }
            if (top.controller.get().isFinishing) {
                val done = stack.removeAt(stack.size - 1)
                val shadow = shadowOf(done.controller.get())
                done.controller.pause().stop().destroy()
                val below = stack.lastOrNull() ?: return
                if (done.requestCode != null) {
                    shadowOf(below.controller.get()).receiveResult(
                        done.controller.get().intent, shadow.resultCode, shadow.resultIntent ?: Intent())
                }
                below.controller.restart().resume()
                return@repeat
            }
            return
        }
    }

    /** Runs one command of the start command's language; returns what it prints. */
    fun run(line: String): String {
        val words = line.trim().split(Regex("\\s+"), limit = 3)
        val out = when (words[0]) {
            // A person's taps are further apart than the buttons' 500 ms double-tap guard.
            "tap" -> { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
                clickable(find(words.drop(1).joinToString(" "))).performClick(); "" }
            "type" -> { editText(find(words[1])).setText(words.getOrElse(2) { "" }); "" }
            "back" -> { activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)); "" }
            "wait" -> { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(words[1].toLong())); "" }
            "screen" -> screen()
            "shot" -> { shot(File(words[1])); "" }
            else -> "unknown command: ${words[0]}"
        }
        settle()
        return out
    }

    fun screen(): String = buildString {
        append("activity ").append(activity.javaClass.name).append('\n')
        visibleViews().forEach { v ->
            append("  ").append(idName(v) ?: "-").append(' ').append(v.javaClass.simpleName)
            if (v is TextView && v.text.isNotEmpty()) append(" \"").append(v.text).append('"')
            append('\n')
        }
    }

    fun text(id: String): String = (find(id) as TextView).text.toString()

    /** Types [code] on the OTP screen's keypad, as a person would key by key. */
    fun enterOtp(code: String) {
        val keys = all(activity.findViewById(R.id.otpKeyboardView)).filterIsInstance<PinDigitView>()
        code.forEach { d -> keys.first { it.digitText == d.toString() }.performClick(); settle() }
    }

    fun shot(file: File) {
        val root = activity.window.decorView
        val w = root.width.takeIf { it > 0 } ?: 1080
        val h = root.height.takeIf { it > 0 } ?: 1920
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun find(key: String): View = visibleViews().firstOrNull { idName(it) == key }
        ?: visibleViews().firstOrNull { it is TextView && it.text.toString().equals(key, ignoreCase = true) }
        ?: throw NoSuchElementException("no visible view '$key' on ${activity.javaClass.simpleName}")

    private fun clickable(v: View): View {
        var cur: View? = v
        while (cur != null && !cur.isClickable) cur = cur.parent as? View
        return cur ?: v
    }

    private fun editText(v: View): EditText = v as? EditText
        ?: (if (v is ViewGroup) all(v).filterIsInstance<EditText>().firstOrNull() else null)
        ?: throw IllegalArgumentException("${idName(v)} holds no text field")

    /** The views of the shown dialogs and bottom sheets, latest first, then the activity's. */
    private fun visibleViews(): List<View> =
        (ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().mapNotNull { it.window?.decorView } +
            activity.window.decorView).flatMap { all(it) }.filter { it.isShown }

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()
}
