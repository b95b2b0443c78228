package com.lanvirix.android.hiddencamera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.discovery.LoopbackResponder
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README, "Start the app"); the host's part only. It starts the backend and
 * discovery stand-ins on loopback and points the app's settings at them, launches the launcher
 * activity the manifest declares (with the manifest's App), follows each activity the app starts
 * until the screen settles, then prints the activity on screen with its visible texts and writes a
 * picture of the window to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val backend = BackendServer()
        backend.seed(BackendServer::class.java.getResourceAsStream("seed.json")!!.bufferedReader().readText())
        backend.start().useAsSettings()
        val discovery = LoopbackResponder.withDefaultServices().start().useAsDiscoveryTarget()
        try {
            val app = RuntimeEnvironment.getApplication()
            var controller = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            while (true) {
                val next = settle(controller.get()) ?: break
                println("${controller.get().javaClass.simpleName} -> ${next.component?.shortClassName}")
                controller.pause().stop()
                if (controller.get().isFinishing) controller.destroy()
                controller = launch(next)
            }
            show(controller.get())
        } finally {
            discovery.close()
            backend.stop()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): ActivityController<Activity> {
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(activityClass, intent).setup()
    }

    // Runs the main looper (and lets network and billing threads answer) until the activity starts
    // another one, which is returned, or until nothing has happened for a few seconds.
    private fun settle(activity: Activity): Intent? {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        println("On screen: ${activity.javaClass.name}")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture of the window: ${file.path} (${root.width}x${root.height})")
    }

    // Texts of the views shown inside the window (pages held off screen are left out).
    private fun texts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
