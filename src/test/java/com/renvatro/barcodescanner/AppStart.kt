package com.renvatro.barcodescanner

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Starts the app under Robolectric, its host here (README: "Start the app"): the launcher
 * activity of the manifest gets its MAIN/LAUNCHER intent, the app's own routing runs, and each
 * activity that comes up is printed and saved as target/screens/NAME.png. Not part of the tests.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        // The device gets a back camera before any activity starts.
        TestSupport.addBackCamera()
        val app = TestSupport.app
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The first activity matching the launcher intent starts the chain; first() throws if the
        // manifest has none.
        var intent: Intent? = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
            .let { launch.setClassName(it.packageName, it.name) }
        val screens = File("target/screens").apply { mkdirs() }
        // Each screen is followed by the one it starts, until a screen starts none.
        while (intent != null) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className)
                .asSubclass(android.app.Activity::class.java), intent).setup().get()
            // Posted work runs before the screen is drawn.
            TestSupport.idle(2)
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // Files are named by simple class name, so a screen that appears twice overwrites its
            // earlier image.
            val file = File(screens, "${activity.javaClass.simpleName}.png")
            // PNG is lossless, so the quality value 100 has no effect.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Activity: ${activity.javaClass.name} -> $file")
            intent = shadowOf(activity).nextStartedActivity
        }
    }
}
