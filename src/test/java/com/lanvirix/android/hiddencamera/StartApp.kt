package com.lanvirix.android.hiddencamera

import android.app.Activity
import android.content.Intent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.net.Uri
import android.provider.CalendarContract
import android.provider.MediaStore
import android.provider.Settings
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.VideoView
import com.lanvirix.android.hiddencamera.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.lanvirix.android.hiddencamera.ui.auth.FacebookSignInTest
import com.lanvirix.android.hiddencamera.ui.auth.GoogleSignInTest
import com.lanvirix.android.hiddencamera.ui.profile.ScanReminderTest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import stubs.backend.BackendServer
import stubs.discovery.LoopbackResponder
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.time.Instant

/**
 * The start command (README, "Start the app"); the host's part and a user's taps only. It starts the
 * backend and discovery stand-ins on loopback and points the app's settings at them, sets the device's
 * clock to the real time, puts the device on a Wi-Fi network ("Home", 192.168.1.5, online) with
 * Bluetooth on, a magnetometer, a calendar holding a hotel stay (ScanReminderTest's), a Google
 * account (GoogleSignInTest's) and a Facebook account (FacebookSignInTest's), launches the launcher
 * activity the manifest declares (with the manifest's App) and follows each activity the app starts. On the screens before the main one it
 * presses the way on, as a first-time user does (Next, or the close button of a paywall or prompt),
 * and allows what the app asks for, until the main screen shows; there it taps through the guide tour.
 * Then it does the steps given in the property `start.steps`, separated by ';': a visible text or a
 * view id name is tapped (the view on top first), `id=text` types into a field ("{mail}" in the text
 * stands for the last code the backend mailed and "{code}" for the code in the last link shared, both
 * printed), `back` presses Back, `wait:N` waits N seconds, `ble:ADDRESS,RSSI[,NAME]` is a Bluetooth
 * device advertising nearby, `field:X,Y,Z` a magnetometer reading in µT, `videoEnd` lets the videos on
 * screen play to their end, `ime:id` presses the keyboard's action key in a field. The camera and the
 * photo picker hand back a small grey picture; screens outside the app (system consent) are agreed to.
 * At the end it prints the screen with its visible texts and writes a picture of its top window to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [GoogleSignInTest.GoogleAccountOnDevice::class])
class StartApp {

    /**
     * request is the intent that started this screen for a result, or null. Its result goes back
     * to the screen below when this one closes.
     */
    private class Screen(val controller: ActivityController<Activity>, val request: Intent?)

    // The last code the backend mailed, which the user reads and types as "{mail}", and the code of
    // the last link shared, typed as "{code}".
    private var lastMailedCode = ""
    private var lastSharedCode = ""

    // The activity on screen.
    private var top: Activity? = null

    // Screens that started the one on top for a result, waiting for it.
    private val waiting = ArrayDeque<Screen>()

    @Test
    fun start() {
        val backend = BackendServer()
        // seed.json is read from the test resources in BackendServer's package; a missing file
        // throws here.
        backend.seed(BackendServer::class.java.getResourceAsStream("seed.json")!!.bufferedReader().readText())
        backend.onMail = { email, code -> println("Mail to $email: your code is $code"); lastMailedCode = code }
        backend.start().useAsSettings()
        val discovery = LoopbackResponder.withDefaultServices().start().useAsDiscoveryTarget()
        try {
            val app = RuntimeEnvironment.getApplication()
            // The device's clock shows the real date and time.
            SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli())
            joinWifi(app)
            // A fixed ANDROID_ID gives the app the same device id on every run.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
            shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
            shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(magnetometer)
            // Registered under the real calendar authority, so the app's calendar queries reach
            // ScanReminderTest's calendar.
            Robolectric.setupContentProvider(ScanReminderTest.Calendar::class.java, CalendarContract.AUTHORITY)
            FacebookSignInTest.facebookAccountOnDevice(backend)
            var screen = Screen(launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!), null)
            // With the property unset or blank, there are no steps and the run ends once the main
            // screen is reached.
            val steps = System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
            var done = 0
            var presses = 0
            // The launch gets 5 s to settle; later screens get 1.5 s.
            var wait = 5_000L
            while (true) {
                screen = follow(screen, wait) ?: break
                wait = 1_500L
                // && binds tighter than ||. Before MainActivity is on top or waiting, and whenever
                // the guide tour shows, the run presses on. Otherwise it does the next step.
                if (screen.controller.get() !is MainActivity && waiting.none { it.controller.get() is MainActivity } || guideTour() != null) {
                    // At most 20 presses, so a screen that keeps coming back cannot loop forever.
                    if (++presses > 20 || !pressOn()) break
                } else if (done < steps.size) {
                    println("Step: ${steps[done]}")
                    // A failing step ends the run, and the screen is still printed.
                    if (!step(screen.controller.get(), steps[done++])) break
                } else break
            }
            show(screen.controller.get())
        } finally {
            discovery.close()
            backend.stop()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): ActivityController<Activity> {
        // The intent needs an explicit component. Only those are launched here.
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(activityClass, intent).setup()
    }

    // Lets the screen settle, then follows the activities it starts and hands results back to the
    // screens waiting for them; returns the screen on top, or null once no activity is left.
    private fun follow(start: Screen, wait: Long): Screen? {
        var screen = start
        var time = wait
        while (true) {
            val activity = screen.controller.get()
            top = activity
            val forResult = settle(activity, time)
            // Every activity reached after the first gets 5 s to settle.
            time = 5_000L
            val next = shadowOf(activity).nextStartedActivity
            if (next != null) {
                println("${activity.javaClass.simpleName} -> ${next.component?.shortClassName ?: next}")
                // A share chooser carries the shared intent in EXTRA_INTENT. The last word is read
                // as a link, so text ending in a link with "?code=AB12" gives "AB12". Without a
                // code, the previous one is kept.
                next.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.getStringExtra(Intent.EXTRA_TEXT)?.let {
                    println("Shared text: $it")
                    lastSharedCode = Uri.parse(it.substringAfterLast(' ')).getQueryParameter("code") ?: lastSharedCode
                }
                when {
                    next.action == "android.content.pm.action.REQUEST_PERMISSIONS" -> allow(activity, next)
                    next.action == BluetoothAdapter.ACTION_REQUEST_ENABLE -> {
                        shadowOf(activity.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
                        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, Intent())
                    }
                    next.action == MediaStore.ACTION_IMAGE_CAPTURE -> answer(activity, next, Intent().putExtra("data", photo()))
                    next.action == MediaStore.ACTION_PICK_IMAGES ->
                        answer(activity, next, Intent().setData(Uri.fromFile(File(activity.cacheDir, "photo.png").apply { outputStream().use { photo().compress(Bitmap.CompressFormat.PNG, 100, it) } })))
                }
                // Intents with no component (permissions, camera, picker) were answered above and
                // are not launched.
                if (next.component == null) continue
                if (next.component!!.packageName != activity.packageName) {
                    println("A screen outside the app: the user agrees")
                    // Only a start that asked for a result gets RESULT_OK back.
                    if (forResult?.intent == next) shadowOf(activity).receiveResult(next, Activity.RESULT_OK, Intent())
                    continue
                }
                screen.controller.pause().stop()
                // A finishing activity is destroyed; any other one waits to be returned to.
                if (activity.isFinishing) screen.controller.destroy() else waiting.addLast(screen)
                screen = Screen(launch(next), next.takeIf { forResult?.intent == next })
            } else if (activity.isFinishing) {
                screen.controller.pause().stop().destroy()
                // An empty stack ends the run.
                val host = waiting.removeLastOrNull() ?: return null
                println("${activity.javaClass.simpleName} closed -> ${host.controller.get().javaClass.simpleName}")
                screen.request?.let { shadowOf(host.controller.get()).receiveResult(it, shadowOf(activity).resultCode, shadowOf(activity).resultIntent) }
                host.controller.start().resume()
                screen = host
            } else return screen.also { top = it.controller.get() }
        }
    }

    // Runs the main looper (and lets network and billing threads answer) until the activity starts
    // another one or finishes, or until the time is up. Returns the start's request if it asked for a result.
    private fun settle(activity: Activity, time: Long): org.robolectric.shadows.ShadowActivity.IntentForResult? {
        // The limit is wall-clock time. Each pass advances the main looper by 100 ms, then sleeps
        // 20 ms so that other threads can answer.
        val end = System.currentTimeMillis() + time
        while (System.currentTimeMillis() < end && !activity.isFinishing) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            frame()
            // The for-result record is taken here; follow reads the started intent and matches it
            // against the record.
            shadowOf(activity).peekNextStartedActivityForResult()?.let { return shadowOf(activity).nextStartedActivityForResult }
            if (shadowOf(activity).peekNextStartedActivity() != null) return null
            Thread.sleep(20)
        }
        return null
    }

    private val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)

    // What the camera or the photo picker hands back: a small grey picture.
    private fun photo() = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }

    private fun answer(activity: Activity, request: Intent, result: Intent) {
        println("Answer ${request.action}: a photo")
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result)
    }

    // The host draws a frame of each window, which moves on scrolling pagers and animations.
    private var screenBitmap: Bitmap? = null

    private fun frame() = windows().forEach { window ->
        if (window.width == 0 || window.height == 0) return@forEach
        // One bitmap is reused for all windows and is replaced only when a window is larger.
        val bitmap = screenBitmap?.takeIf { it.width >= window.width && it.height >= window.height }
            ?: Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { screenBitmap = it }
        window.draw(Canvas(bitmap))
    }

    // The user allows what the app asks for.
    private fun allow(activity: Activity, request: Intent) {
        val permissions = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        println("Allow: ${permissions.joinToString()}")
        shadowOf(activity.application).grantPermissions(*permissions)
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(permissions.size))
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer)
    }

    // The guide tour's mask over the main screen, while it shows.
    private fun guideTour(): View? = windows().firstNotNullOfOrNull { find(it) { view -> view.javaClass.simpleName == "MaskContainer" } }

    // Before the main screen: a first-time user presses Next, or closes the paywall or prompt on
    // top; on the main screen, taps through the guide tour.
    private fun pressOn(): Boolean {
        // The guide tour comes first, then a close button before Next, so a paywall is closed
        // rather than skipped under.
        val view = guideTour() ?: sequenceOf("imgClose", "btnNext").firstNotNullOfOrNull { find(it) } ?: return false
        // The tour's mask has no id, so it is named "guide tour".
        println("Press on: ${if (view.id > 0) view.resources.getResourceEntryName(view.id) else "guide tour"}")
        tap(view)
        return true
    }

    private fun step(activity: Activity, step: String): Boolean {
        when {
            // For example, "wait:3" settles for 3000 ms.
            step.startsWith("wait:") -> settle(activity, step.substringAfter(':').toLong() * 1000)
            step == "videoEnd" -> windows().flatMap { videos(it) }.forEach { shadowOf(it).onCompletionListener?.onCompletion(MediaPlayer()) }
            // Only the action bits of imeOptions are passed, so flags such as no-fullscreen are
            // stripped.
            step.startsWith("ime:") -> (find(step.substringAfter(':')) as TextView).let { it.onEditorAction(it.imeOptions and EditorInfo.IME_MASK_ACTION) }
            step.startsWith("ble:") -> {
                // The appended "" lets a step without a name destructure. For example,
                // "ble:00:11:22:33:44:55,-60" gives that address, RSSI -60 and an empty name,
                // because only the first ':' splits.
                val (address, rssi, name) = step.substringAfter(':').split(',') + ""
                val adapter = activity.getSystemService(BluetoothManager::class.java).adapter
                val device = adapter.getRemoteDevice(address).also { if (name.isNotEmpty()) shadowOf(it).setName(name) }
                shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach {
                    // The result goes to every registered LE scan callback; if none is registered,
                    // nothing happens.
                    it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, null, rssi.toInt(), 0L))
                }
            }
            // For example, "field:30,-5,40" sends x = 30, y = -5, z = 40.
            step.startsWith("field:") -> shadowOf(activity.getSystemService(SensorManager::class.java)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(magnetometer).setValues(step.substringAfter(':').split(',').map { it.toFloat() }.toFloatArray()).build()
            )
            // The activity must be a ComponentActivity, or the cast throws.
            step == "back" -> (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            '=' in step -> (find(step.substringBefore('=')) as EditText).setText(step.substringAfter('=').replace("{mail}", lastMailedCode).replace("{code}", lastSharedCode))
            else -> tap(find(step) ?: return false.also { println("Nothing on screen is named or reads \"$step\"") })
        }
        // Lets the app react to the step before the next screen check.
        shadowOf(Looper.getMainLooper()).idle()
        return true
    }

    // A user's tap lands on the innermost clickable view under the finger.
    private fun tap(view: View) {
        Thread.sleep(650) // buttons drop a second tap within 600 ms
        var target = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        // A disabled target is not a failure: the run goes on.
        if (!target.isEnabled) return println("(disabled: the tap does nothing)")
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The shown view with this id name or text, the one on top first.
    private fun find(name: String): View? = windows().asReversed().firstNotNullOfOrNull { window ->
        find(window) { view ->
            val idName = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            idName == name || (view is TextView && view.text?.toString() == name)
        }
    }

    private fun find(view: View, matches: (View) -> Boolean): View? {
        // A hidden or off-screen view is skipped together with everything inside it.
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return null
        if (matches(view)) return view
        // Later children are drawn over earlier ones, so they are looked at first.
        return (view as? ViewGroup)?.let { group -> (group.childCount - 1 downTo 0).firstNotNullOfOrNull { find(group.getChildAt(it), matches) } }
    }

    // The windows of the activity on top (its own and its dialogs'); covered activities' windows are left out.
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown && (it === top?.window?.decorView || activityOf(it.context) === top) }

    private fun activityOf(context: android.content.Context): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let { activityOf(it) }

    private fun videos(view: View): List<VideoView> = when {
        !view.isShown -> emptyList()
        view is VideoView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { videos(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(activity: Activity) {
        println("On screen: ${activity.javaClass.name}")
        val windows = windows()
        windows.forEach { window -> texts(window).forEach { println("  $it") } }
        // The last window is the topmost one. With none shown, the activity's own decor is
        // pictured.
        val root = windows.lastOrNull() ?: activity.window.decorView
        // At least 1x1, because createBitmap throws on a zero size.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory; the target folder must already exist or
        // the write throws.
        val file = File("target/start.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture of the top window: ${file.path} (${root.width}x${root.height})")
    }

    // Texts of the views shown inside the window (pages held off screen are left out).
    private fun texts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
