/*
 * Gives a single end-to-end run by following the chain of activities the app starts on its own.
 * Each time, it builds the newest activity's pending intent as a fresh activity until none is
 * left, so the final screen is wherever that chain settles. Native graphics mode makes draw
 * produce real pixels for the PNG, and the decor view is measured and laid out at a fixed 480 by
 * 800 because Robolectric gives it no real window size.
 */
package `in`.obnevel.tradingjournal

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The start (README): runs the manifest's launcher activity in Robolectric, signs in when an
 * account is set, follows the screens it opens, prints the texts on the last one and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        // Android runs the manifest's providers on a device; here the start does.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "in.obnevel.tradingjournal.androidx-startup")
        val context = RuntimeEnvironment.getApplication()
        // The launch intent comes from the manifest's launcher entry; !! fails the run if there is
        // none.
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var activity: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // The sign-in view is optional, so screens without it are passed over.
        activity.findViewById<View>(R.id.signIn)?.performClick()
        idle()
        while (true) {
            // Only the newest activity is asked for its next started intent; the loop ends when it
            // has none.
            intent = shadowOf(activity).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            idle()
        }
        // The decor view holds the whole window, so the printout and the picture include
        // everything on screen.
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.simpleName}")
        printTexts(root)
        // The latest toast is printed too, because a failed sign-in reports itself only through a
        // toast.
        ShadowToast.getTextOfLatestToast()?.let { println("Toast: $it") }
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screen.png")
    }

    /**
     * Walks depth first and prunes any subtree that is not VISIBLE, so hidden or gone views print
     * nothing. Every TextView subclass with non-empty text is printed, buttons included.
     */
    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
