/*
 * Checks the start-up of MyApplication and the sign-in paths of LoginActivity. It covers the
 * stored night mode, the ads start-up settings, and the life cycle of AppOpenAdManager: loading,
 * showing once, and going stale after four hours. The activity is lazy, so a test can set the
 * account property or sign in before LoginActivity is created. The After hook clears both the
 * Firebase user and the property. The application object is shared across tests, so each ad test
 * builds its own manager where state must start fresh.
 */
package `in`.obnevel.tradingjournal

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.internal.util.zzaw
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.Store
import `in`.obnevel.tradingjournal.act.LoginActivity
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = MyApplication.instance
    // Built on first use, after a test has set what it needs.
    private val activity by lazy { Robolectric.buildActivity(LoginActivity::class.java).setup().get() }

    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        System.clearProperty("google.account.email")
    }

    @Test
    fun startUpAppliesTheStoredNightModeAndCompletesAdsStartUp() {
        // Before any stored setting, the default night mode is expected to be off.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        val settings = zzaw.zzf()
        assertTrue(settings.zzf)
        assertTrue(settings.zzc.isEmpty())
        // commit writes at once, so the onCreate call below reads the stored flag.
        Store.getInstance(app).store.edit().putBoolean("night_mode", true).commit()
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun theFirstForegroundShowsNoAdAndStartsALoad() {
        // Touching the lazy activity creates it, and the application must already track it as
        // currentActivity.
        assertEquals(activity, app.currentActivity)
        // The first foreground only counts and starts a load; idling lets the load finish and
        // store the ad.
        app.onStart(ProcessLifecycleOwner.get())
        assertEquals(1, app.adCount)
        assertTrue(app.appOpenAdManager.isLoadingAd)
        idle()
        assertFalse(app.appOpenAdManager.isLoadingAd)
        assertNotNull(app.appOpenAdManager.appOpenAd)
    }

    /** A manager holding a freshly loaded ad. */
    private fun loadedManager() = MyApplication.AppOpenAdManager().also {
        // Idling runs the load callback, so the returned manager already holds an ad.
        it.loadAd(activity)
        idle()
    }

    @Test
    fun aFreshAdShowsOnceAndIsDroppedAfterDismissal() {
        val manager = loadedManager()
        var completions = 0
        // Unit marks "never run", which tells it apart from a null ad seen at completion.
        var adAtCompletion: Any? = Unit
        val listener = MyApplication.OnShowAdCompleteListener { completions++; adAtCompletion = manager.appOpenAd }
        manager.showAdIfAvailable(activity, listener)
        assertTrue(manager.isShowingAd)
        // A second call while the ad is showing must not complete the listener early.
        manager.showAdIfAvailable(activity, listener)
        assertEquals(0, completions)
        // Idling lets the ad be dismissed; the listener then runs once, and the ad has already
        // been dropped.
        idle()
        assertEquals(1, completions)
        assertNull(adAtCompletion)
        assertFalse(manager.isShowingAd)
    }

    @Test
    fun anAdFourHoursOldIsStale() {
        val manager = loadedManager()
        // 4 × 3,600,000 ms moves the load time four hours back, so the ad counts as stale.
        manager.loadTime = Date().time - 4 * 3600000L
        var completions = 0
        // A stale ad is not shown: the listener completes at once and a new load begins.
        manager.showAdIfAvailable(activity) { completions++ }
        assertEquals(1, completions)
        assertFalse(manager.isShowingAd)
        assertTrue(manager.isLoadingAd)
    }

    @Test
    fun signInWithTheDevicesAccountOpensMainActivity() {
        // The account property must be set before the lazy activity is built and the button
        // clicked.
        System.setProperty("google.account.email", "trader@example.com")
        activity.findViewById<android.view.View>(R.id.signIn)!!.performClick()
        idle()
        assertEquals("trader@example.com", FirebaseAuth.getInstance().currentUser!!.email)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun signInWithoutAnAccountStaysWithAMessage() {
        activity.findViewById<android.view.View>(R.id.signIn)!!.performClick()
        idle()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(shadowOf(activity).nextStartedActivity)
        // Only the toast prefix is checked, since the rest of the message carries the failure
        // detail.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sign in failed"))
    }

    @Test
    fun aSignedInUserGoesStraightToMainActivity() {
        // Signing in before the lazy activity is created lets LoginActivity see a current user
        // when it starts and move on at once.
        signIn()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
