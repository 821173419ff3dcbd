/*
 * Drives the Account tab of MainActivity under Robolectric with a signed-in user and checks what
 * each of its rows does. Setup signs in, builds the activity, taps the Account navigation item and
 * keeps the MoreFragment that lands in the container. Tests click views on its binding, then read
 * back toasts, dialogs, shared preferences, the global night mode and the intents the shadow
 * activity records. Started intents are popped one at a time through started(), so a test must
 * read them in the order it clicked.
 */
package `in`.obnevel.tradingjournal.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.Store
import `in`.obnevel.tradingjournal.MainActivity
import `in`.obnevel.tradingjournal.R
import `in`.obnevel.tradingjournal.act.LoginActivity
import `in`.obnevel.tradingjournal.act.SettingActivity
import `in`.obnevel.tradingjournal.cls.MyReference
import `in`.obnevel.tradingjournal.idle
import `in`.obnevel.tradingjournal.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var activity: MainActivity
    private lateinit var fragment: MoreFragment

    /**
     * signIn() runs before the activity is built, so MainActivity starts with a user. idle() lets
     * the tab switch settle before the container is read; the cast throws ClassCastException if
     * some other fragment is there.
     */
    @Before
    fun openAccount() {
        signIn()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.navAccount)!!.performClick()
        idle()
        fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as MoreFragment
    }

    /**
     * Signs out after every test, so each test's setup starts again from its own signIn().
     */
    @After
    fun tearDown() = FirebaseAuth.getInstance().signOut()

    /**
     * Pops the oldest intent the activity has started that hasn't been read yet. It gives null
     * when none is queued.
     */
    private fun started() = shadowOf(activity).nextStartedActivity

    @Test
    fun theProfileShowsTheUsersFieldsAndHidesMissingOnes() {
        assertEquals("Account", activity.supportActionBar!!.title)
        // The expected name and e-mail must match the user that signIn() leaves signed in. A
        // profile with no number hides that row.
        assertEquals("Trader", fragment.binding.userName.text.toString())
        assertEquals("trader@example.com", fragment.binding.userEmail.text.toString())
        assertEquals(View.GONE, fragment.binding.userNumber.visibility)
    }

    @Test
    fun logoutSignsOutClearsSavedDataAndOpensLogin() {
        // commit() writes the key synchronously. The later emptiness check therefore proves that
        // logout cleared the whole file, and not that the key was never written.
        activity.getSharedPreferences("MySavedData", Context.MODE_PRIVATE).edit().putString("k", "v").commit()
        // Logout first asks for confirmation. Only the dialog's positive button goes on to sign
        // out.
        fragment.binding.logOut.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(activity.getSharedPreferences("MySavedData", Context.MODE_PRIVATE).all.isEmpty())
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun rateUsFallsBackToTheWebPageWithoutAStoreApp() {
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=in.obnevel.tradingjournal"))
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        // Only the web URL resolves, to a made-up browser.
        shadowOf(activity.packageManager).addResolveInfoForIntent(web, browser)
        // With checking on, Robolectric throws ActivityNotFoundException for any started intent
        // that no activity resolves. The store-app intent fails, so only the web page can be
        // recorded.
        shadowOf(activity.application).checkActivities(true)
        fragment.binding.rateUs.performClick()
        assertEquals(web.data, started().data)
    }

    @Test
    fun needHelpPrefersWhatsAppBusinessAndToastsWithoutWhatsApp() {
        // With neither WhatsApp package installed, the click only shows a toast and starts
        // nothing.
        fragment.binding.needHelp.performClick()
        assertEquals("Whatsapp is not installed in this device", ShadowToast.getTextOfLatestToast())
        assertNull(started())
        // Both packages are installed, so the started component shows which of them is chosen.
        for (name in listOf("com.whatsapp", "com.whatsapp.w4b")) {
            shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = name })
        }
        fragment.binding.needHelp.performClick()
        assertEquals("com.whatsapp.w4b", started().component!!.packageName)
    }

    @Test
    fun shareAndTheEmailsStartTheirIntents() {
        // Each click queues one intent, which started() reads back at once.
        fragment.binding.shareApp.performClick()
        val share = started()
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only the end of the share text is pinned: it must end with the app link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(MyReference.App_Url))
        fragment.binding.bugReport.performClick()
        val bug = started()
        assertEquals(Intent.ACTION_SENDTO, bug.action)
        assertEquals("Trading Journal Book app bug Report", bug.getStringExtra(Intent.EXTRA_SUBJECT))
        fragment.binding.requestFeature.performClick()
        assertEquals("Please suggest us for a new feature", started().getStringExtra(Intent.EXTRA_TEXT))
        fragment.binding.settingLayout.performClick()
        assertEquals(SettingActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun theSettingsSwitchStoresAndAppliesNightMode() {
        // Built on its own, not from the intent the settings row queues.
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val nightMode = settings.findViewById<SwitchMaterial>(R.id.nightMode)!!
        nightMode.performClick()
        // The switch's state is saved under "night_mode" and read back from the store that
        // Store.getInstance hands out.
        assertTrue(Store.getInstance(settings).store.getBoolean("night_mode", false))
        // Applying it changes AppCompatDelegate's process-wide default, not just this activity.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
