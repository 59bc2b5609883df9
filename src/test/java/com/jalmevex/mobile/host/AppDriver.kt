package com.jalmevex.mobile.host

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import com.jalmevex.mobile.R
import com.jalmevex.uicomponents.pinkeyboard.PinDigitView
import com.norlara.security.magisk.IsolatedService
import android.app.Service
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.AsyncDifferConfig
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Plays the host's part for the app under Robolectric: launches activities the app starts,
 * hands results back when one finishes, and runs the typed commands of the README's start command.
 */
class AppDriver {
    private companion object {
        val PICKERS = setOf(Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_PICK, MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_VIDEO_CAPTURE)
    }

    private class Entry(val controller: ActivityController<out Activity>, val requestCode: Int?)
    private val stack = ArrayList<Entry>()
    private var answered: Any? = null

    /** The clock of timed background work (a service's poll, countdowns, the idle timeout): it moves as time passes, with taps and `wait`. */
    val clock = TestScheduler()
    private val services = HashMap<String, ServiceController<out Service>>()
    /** The system picker (gallery, files, camera) that the app asked for and that `pick` answers. */
    private var picker: Pair<Activity, Intent>? = null

    // Calls to the backend stand-in run where they are subscribed, so each command ends settled;
    // repeating and timed work runs on the driver's clock.
    init {
        RxJavaPlugins.setIoSchedulerHandler { Io(clock) }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // A list's new page is diffed at once too; its result is posted to the main looper, as on a phone.
        ReflectionHelpers.setStaticField(AsyncDifferConfig.Builder::class.java, "sDiffExecutor", Executor { it.run() })
        // The system binds the app's isolated root-check service; Robolectric binds what it is given.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, IsolatedService::class.java),
            ComponentName(app, IsolatedService::class.java), IsolatedService().onBind(null))
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
    }

    /** Runs work at once where it is subscribed; repeating work on [clock]. */
    private class Io(private val clock: Scheduler) : Scheduler() {
        override fun createWorker() = Schedulers.trampoline().createWorker()
        override fun schedulePeriodicallyDirect(run: Runnable, initialDelay: Long, period: Long, unit: TimeUnit): Disposable =
            clock.schedulePeriodicallyDirect(run, initialDelay, period, unit)
    }

    /** The phone's picker hands the app a picked file under a content URI that it can read (its name and type here, its bytes in `pick`). */
    class PickedFiles : ContentProvider() {
        companion object { const val AUTHORITY = "com.jalmevex.mobile.host.picked" }
        private fun file(uri: Uri) = File(uri.path!!)
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file(uri).name, file(uri).length())) }
        override fun getType(uri: Uri): String? = java.net.URLConnection.guessContentTypeFromName(file(uri).name)
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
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
            clock.triggerActions()
            shadowOf(Looper.getMainLooper()).idle()
            if (runServices()) return@repeat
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
                } else if (isPicker(started.intent)) picker = top.controller.get() to started.intent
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
                // A new task clears the old one; an activity that finished as it started this one is gone too.
                val newTask = started.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0
                stack.filter { newTask || it.controller.get().isFinishing }.forEach { close(it) }
                stack.lastOrNull()?.takeIf { it === top }?.controller?.pause()?.stop()
                stack += Entry(Robolectric.buildActivity(cls, started.intent).setup(),
                    started.requestCode.takeIf { it >= 0 })
                return@repeat
            }
            if (top.controller.get().isFinishing) {
                val done = top
                val shadow = shadowOf(done.controller.get())
                close(done)
                // finishAffinity closes the whole task.
                if ((shadow as? TaskShadow)?.taskFinished == true) stack.toList().forEach { close(it) }
                val below = stack.lastOrNull() ?: return
                if (done.requestCode != null) {
                    shadowOf(below.controller.get()).receiveResult(
                        done.controller.get().intent, shadow.resultCode, shadow.resultIntent ?: Intent())
                }
                if (below.controller.get().isFinishing) return@repeat
                below.controller.restart().resume()
                return@repeat
            }
            return
        }
    }

    private fun isPicker(intent: Intent): Boolean = intent.action in PICKERS ||
        intent.action == Intent.ACTION_CHOOSER && intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.let { isPicker(it) } == true

    /** Ends an activity of the stack: the top one is resumed, those below it are stopped. */
    private fun close(entry: Entry) {
        if (entry === stack.last()) entry.controller.pause().stop()
        stack.remove(entry)
        entry.controller.destroy()
    }

    /** Robolectric's finishAffinity finishes only its caller; the phone's closes every activity of the task. */
    @Implements(Activity::class)
    class TaskShadow : ShadowActivity() {
        var taskFinished = false
        @Implementation override fun finishAffinity() { taskFinished = true; super.finishAffinity() }
    }

    /** Runs the services that the app starts and ends those it stops, as the phone does. */
    private fun runServices(): Boolean {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.nextStoppedService?.let { services.remove(it.component?.className)?.destroy(); return true }
        val start = app.nextStartedService ?: return false
        val name = start.component?.className ?: return true
        services.getOrPut(name) { Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), start).create() }
            .withIntent(start).startCommand(0, services.size)
        return true
    }

    /** Lets [ms] pass on the main looper and on the clock of timed work, a second at a time. */
    private fun elapse(ms: Long) {
        var left = ms
        while (left > 0) {
            val step = minOf(left, 1000L)
            clock.advanceTimeBy(step, TimeUnit.MILLISECONDS)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(step))
            left -= step
        }
    }

    /** Runs one command of the start command's language; returns what it prints. */
    fun run(line: String): String {
        if (stack.isEmpty()) return "the app is closed\n"
        val words = line.trim().split(Regex("\\s+"), limit = 3)
        val out = when (words[0]) {
            // A person's taps are further apart than the buttons' 500 ms double-tap guard.
            "tap" -> { elapse(600); tap(words.drop(1).joinToString(" ")) }
            "type" -> { type(find(words[1]), words.getOrElse(2) { "" }); "" }
            "slide" -> { slide(find(words[1])); "" }
            "pick" -> pick(File(words.drop(1).joinToString(" ")))
            "finger" -> finger()
            "back" -> { activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)); "" }
            "wait" -> { elapse(words[1].toLong()); "" }
            "screen" -> screen()
            // The phone is turned: the screen is built anew from the state it saved.
            "turn" -> { stack.last().controller.recreate(); "" }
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
            if (v is TextInputLayout && !v.hint.isNullOrEmpty()) append(" hint \"").append(v.hint).append('"')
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
        val canvas = Canvas(bmp)
        root.draw(canvas)
        // Dialogs and bottom sheets over it, where their windows' gravity puts them, the screen dimmed behind.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window }.forEach { window ->
            val dialog = window.decorView
            val attrs = window.attributes
            if (attrs.flags and android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
                canvas.drawColor(Color.argb((255 * attrs.dimAmount).toInt(), 0, 0, 0))
            val y = when (attrs.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.TOP -> 0f
                Gravity.BOTTOM -> (h - dialog.height).toFloat()
                else -> (h - dialog.height) / 2f
            }
            canvas.save(); canvas.translate((w - dialog.width) / 2f, y); dialog.draw(canvas); canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun find(key: String): View = visibleViews().firstOrNull { idName(it) == key }
        ?: visibleViews().firstOrNull { it is TextView && it.text.toString().equals(key, ignoreCase = true) }
        // A field that the code builds without an id name, by its label.
        ?: visibleViews().firstOrNull { it is TextInputLayout && it.hint?.toString().equals(key, ignoreCase = true) }
        ?: throw NoSuchElementException("no visible view '$key' on ${activity.javaClass.simpleName}")

    /**
     * A finger's tap: on an id, what a finger on that view reaches (the view when it takes clicks, else
     * the inner control that listens, as a field's input, else its clickable parent); on words, the
     * control showing them that takes clicks, before a link with those words inside a text, before a
     * plain label, before a field with that label. A disabled control takes no tap.
     */
    private fun tap(key: String): String {
        val target = visibleViews().firstOrNull { idName(it) == key }?.let { reach(it) } ?: run {
            val shown = windows().map { root -> all(root).filter { it.isShown && it is TextView && it.text.toString().equals(key, ignoreCase = true) } }
                .firstOrNull { it.isNotEmpty() } ?: emptyList()
            shown.firstNotNullOfOrNull { listening(it) }
                ?: link(key)?.let { (text, span) -> span.onClick(text); return "" }
                ?: shown.firstOrNull()?.let { clickable(it) }
                ?: visibleViews().firstOrNull { it is TextInputLayout && it.hint?.toString().equals(key, ignoreCase = true) }?.let { reach(it) }
                ?: throw NoSuchElementException("no visible view '$key' on ${activity.javaClass.simpleName}")
        }
        if (!target.isEnabled) return "disabled: ${idName(target) ?: (target as? TextView)?.text ?: target.javaClass.simpleName}\n"
        target.performClick()
        return ""
    }

    private fun reach(v: View): View =
        if (v.isClickable) v else all(v).firstOrNull { it !== v && it.isShown && it.hasOnClickListeners() } ?: clickable(v)

    /** The view, or its parent, that listens for a click on [v]. */
    private fun listening(v: View): View? {
        var cur: View? = v
        while (cur != null && !cur.hasOnClickListeners()) cur = cur.parent as? View
        return cur
    }

    /** A link whose words are [key], inside a shown text. */
    private fun link(key: String): Pair<TextView, ClickableSpan>? = visibleViews().filterIsInstance<TextView>().firstNotNullOfOrNull { view ->
        val text = view.text as? Spanned ?: return@firstNotNullOfOrNull null
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .firstOrNull { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString().trim().equals(key.trim(), ignoreCase = true) }
            ?.let { view to it }
    }

    /** Types [text] into a field, or turns a view's wheels (a date picker's) each to its word, as a finger does. */
    private fun type(v: View, text: String) {
        val wheels = all(v).filterIsInstance<NumberPicker>()
        if (wheels.isEmpty()) return editText(v).setText(text)
        val turn = NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }
        text.split(Regex("\\s+")).zip(wheels).forEach { (word, wheel) ->
            val shown = wheel.displayedValues?.indexOfFirst { word.startsWith(it, ignoreCase = true) } ?: -1
            turn.invoke(wheel, if (shown >= 0) wheel.minValue + shown else word.toInt(), true)
        }
    }

    /** Drags a slide-to-confirm control from its start to its end. */
    private fun slide(v: View) {
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to v.width.toFloat(), MotionEvent.ACTION_UP to v.width.toFloat())
            .forEach { (action, x) -> v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, v.height / 2f, 0)) }
    }

    /** Answers the open system picker with [file]: a content URI for the gallery and files, the photo itself for the camera. */
    private fun pick(file: File): String {
        val (asker, asked) = picker ?: return "no picker is open\n"
        picker = null
        val answer = Intent()
        val output = asked.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        if (output != null) asker.contentResolver.openOutputStream(output)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
        else answer.setData(Uri.Builder().scheme("content").authority(PickedFiles.AUTHORITY).path(file.absolutePath).build()
            .also { uri -> shadowOf(asker.contentResolver).registerInputStreamSupplier(uri) { file.readBytes().inputStream() } })
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shadowOf(asker).receiveResult(asked, Activity.RESULT_OK, answer)
        return ""
    }

    /** The phone's sensor recognises the finger: the shown prompt gets back, unlocked, the cipher it asked for. */
    private fun finger(): String {
        val session = ShadowBiometricPrompt::class.java.getDeclaredField("currentAuthenticateSession").apply { isAccessible = true }.get(null)
            ?: return "no fingerprint prompt is shown\n"
        val asked = BiometricViewModel::class.java.getDeclaredMethod("getCryptoObject").apply { isAccessible = true }
            .invoke(ViewModelProvider(activity as FragmentActivity).get(BiometricViewModel::class.java)) as BiometricPrompt.CryptoObject?
        val callback = session.javaClass.getDeclaredField("callback").apply { isAccessible = true }.get(session)
            as android.hardware.biometrics.BiometricPrompt.AuthenticationCallback
        callback.onAuthenticationSucceeded(ReflectionHelpers.callConstructor(android.hardware.biometrics.BiometricPrompt.AuthenticationResult::class.java,
            ClassParameter.from(android.hardware.biometrics.BiometricPrompt.CryptoObject::class.java,
                asked?.cipher?.let { android.hardware.biometrics.BiometricPrompt.CryptoObject(it) }),
            ClassParameter.from(Int::class.javaPrimitiveType, BiometricManager.Authenticators.BIOMETRIC_STRONG)))
        return ""
    }

    private fun clickable(v: View): View {
        var cur: View? = v
        while (cur != null && !cur.isClickable) cur = cur.parent as? View
        return cur ?: v
    }

    private fun editText(v: View): EditText = v as? EditText
        ?: (if (v is ViewGroup) all(v).filterIsInstance<EditText>().firstOrNull() else null)
        ?: throw IllegalArgumentException("${idName(v)} holds no text field")

    /** The shown dialogs' and bottom sheets' windows, latest first, then the activity's. */
    private fun windows(): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().mapNotNull { it.window?.decorView } + activity.window.decorView

    /** The views of the shown dialogs and bottom sheets, latest first, then the activity's. */
    private fun visibleViews(): List<View> = windows().flatMap { all(it) }.filter { it.isShown }

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()
}
