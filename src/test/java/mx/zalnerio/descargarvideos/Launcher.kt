package mx.zalnerio.descargarvideos

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The host's part, for the README's start command: starts the sites' stand-in server and the application, builds the manifest's
 * launcher activity from its intent, lets each screen route, follows it to the next screen and saves
 * a PNG of every screen it reaches under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launcher {
    @Test
    fun start() {
        standin.SiteServer.start()
        val app = RuntimeEnvironment.getApplication()
        println("started ${app.javaClass.name}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = 0
        while (intent != null && step < 10) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
            save(activity, "${step++}-${type.simpleName}")
            intent = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            // The first run's onboarding waits for the person: tap "Next" through its pages.
            val next = activity.findViewById<android.view.View>(R.id.button_onboarding_next)
            while (intent == null && next != null && !activity.isFinishing) {
                next.performClick()
                ShadowLooper.idleMainLooper()
                intent = shadowOf(activity).nextStartedActivity
            }
        }
    }

    private fun save(activity: Activity, name: String) {
        val root = activity.window.decorView
        if (root.width <= 0 || root.height <= 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screens/$name.png")
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${out.path}")
    }
}
