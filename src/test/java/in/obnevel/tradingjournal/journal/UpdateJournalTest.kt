/*
 * Drives UpdateJournalActivity for one seeded trade, t1: filling the form, saving edited fields,
 * uploading images, failure paths, deleting images, and opening the image viewer. open uploads one
 * byte to chartImages/stored.jpg to get a real download URL, while gone names an object never
 * uploaded. It then seeds the trade with both kinds of URL and opens the activity with "id" t1.
 * document reads t1 back so tests can check what save wrote. Firestore and Storage callbacks post
 * to the main looper, so each action is followed by idling.
 */
package `in`.obnevel.tradingjournal.journal

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import `in`.obnevel.tradingjournal.JOURNAL
import `in`.obnevel.tradingjournal.MyApplication
import `in`.obnevel.tradingjournal.R
import `in`.obnevel.tradingjournal.STRATEGY
import `in`.obnevel.tradingjournal.act.ImageActivity
import `in`.obnevel.tradingjournal.idle
import `in`.obnevel.tradingjournal.seconds
import `in`.obnevel.tradingjournal.seed
import `in`.obnevel.tradingjournal.signIn
import `in`.obnevel.tradingjournal.trade
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
class UpdateJournalTest {
    /**
     * No object was ever uploaded at this location, so fetching or deleting it fails.
     */
    private val gone = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/chartImages%2Fgone.jpg?alt=media&token=t"
    private lateinit var stored: String
    private lateinit var activity: UpdateJournalActivity

    @Before
    fun open() {
        signIn()
        val chartImages = MyApplication.instance.storage.reference.child("chartImages")
        chartImages.child("stored.jpg").putBytes(byteArrayOf(1))
        stored = chartImages.child("stored.jpg").downloadUrl.result.toString()
        seed(mapOf(
            JOURNAL to mapOf("t1" to trade(seconds(3, 10, -1), 10.0, "Short", "long" to false, "symbol" to "INFY",
                "exitDate" to JSONObject().put("timestamp", seconds(3, 11, -1)), "entryList" to listOf("100", "110"),
                "exitList" to listOf("120"), "chartImages" to listOf(stored, "$gone&first", gone), "session" to "Mid",
                "strategyName" to "Breakout", "remarks" to "ok", "brokerage" to 20.0)),
            STRATEGY to mapOf("s1" to JSONObject().put("strategyName", "Breakout"))))
        activity = Robolectric.buildActivity(UpdateJournalActivity::class.java,
            Intent().putExtra("id", "t1")).setup().get()
        idle()
    }

    @After
    fun tearDown() = FirebaseAuth.getInstance().signOut()

    private fun document(): Map<String, Any?> {
        var data: Map<String, Any?>? = null
        // The read completes through a listener, so idling is needed before data is set; !! fails
        // the test if it never arrived.
        FirebaseFirestore.getInstance().collection(JOURNAL).document("t1").get().addOnSuccessListener { data = it.data }
        idle()
        return data!!
    }

    /** Runs the upload chains, letting the clock move on so that each upload gets its own name. */
    private fun save() {
        shadowOf(activity).clickMenuItem(R.id.save)
        // Each of the four rounds waits 2 ms of wall clock and advances the looper clock by 2 ms.
        repeat(4) {
            Thread.sleep(2)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2))
        }
    }

    private fun pick(slot: Int, uri: Uri) {
        // Slot 1 uses add1; any other slot number uses add2.
        activity.findViewById<View>(if (slot == 1) R.id.add1 else R.id.add2)!!.performClick()
        val pickIntent = shadowOf(activity).nextStartedActivityForResult.intent
        // The picker intent is answered as if the user chose uri, sending it back as the result
        // data.
        shadowOf(activity).receiveResult(pickIntent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /**
     * A one-byte temp file under a file URI, readable without a content provider.
     */
    private fun imageFile() = Uri.fromFile(File.createTempFile("chart", ".jpg").apply { writeBytes(byteArrayOf(7)); deleteOnExit() })

    @Test
    fun theFormFillsFromTheTrade() {
        with(activity.binding) {
            assertEquals("INFY", symbol.text.toString())
            // The seeded trade is Short, so the sell button is checked.
            assertTrue(sellButton.isChecked)
            assertEquals(2, entryLayoutList.childCount)
            assertEquals(1, exitLayoutList.childCount)
            assertEquals("Mid", sessionSpinner.text.toString())
            assertEquals("20.0", brokerage.text.toString())
            // Slot 1 already holds an image, so its add button is hidden.
            assertEquals(View.GONE, add1.visibility)
            assertEquals(View.VISIBLE, delete2.visibility)
        }
        // url1 takes the stored image and url2 takes gone, the last of the three seeded URLs.
        assertEquals(stored, activity.url1)
        assertEquals(gone, activity.url2)
        assertEquals(listOf("Breakout"), activity.strategyNameList)
        // strategyList maps each strategy name to its document id.
        assertEquals("s1", activity.strategyList["Breakout"])
    }

    @Test
    fun saveWithoutNewImagesWritesTheEditedFields() {
        activity.binding.symbol.setText("TCS")
        activity.binding.buyButton.performClick()
        // Removing the first entry row leaves only "110" in entryList.
        activity.binding.entryLayoutList.getChildAt(0).findViewById<View>(R.id.rowRemove)!!.performClick()
        save()
        val data = document()
        assertEquals("TCS", data["symbol"])
        assertEquals(true, data["long"])
        assertEquals("Long", data["longShort"])
        // The strategy id is looked up from the name "Breakout" through strategyList.
        assertEquals("s1", data["strategyId"])
        assertEquals(listOf("110"), data["entryList"])
        assertEquals(listOf(stored, gone), data["chartImages"])
        // The exit time is kept unchanged, to the second, with zero nanoseconds.
        assertEquals(Timestamp(seconds(3, 11, -1), 0), data["exitDate"])
        assertEquals("Journal Updated", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun newImagesAreUploadedThroughEachChainAndSaved() {
        // Picking into slot 2 shows close2, and save then uploads it and replaces url2.
        pick(2, imageFile())
        assertEquals(View.VISIBLE, activity.binding.close2.visibility)
        save()
        assertEquals(stored, activity.url1)
        assertNotEquals(gone, activity.url2)
        assertEquals(listOf(stored, activity.url2), document()["chartImages"])

        // A later pick into slot 1 replaces url1, and the two new URLs must differ.
        pick(1, imageFile())
        save()
        assertNotEquals(stored, activity.url1)
        assertNotEquals(activity.url1, activity.url2)
        assertEquals(listOf(activity.url1, activity.url2), document()["chartImages"])

        val gallery = Uri.parse("content://media/external/images/media/9")
        // The shadow content resolver serves one byte for this content URI, so the gallery path
        // can be read.
        shadowOf(activity.contentResolver).registerInputStream(gallery, ByteArrayInputStream(byteArrayOf(9)))
        val before = activity.url2
        pick(2, gallery)
        save()
        assertNotEquals(before, activity.url2)
        assertNotEquals(activity.url1, activity.url2)
        assertEquals(listOf(activity.url1, activity.url2), document()["chartImages"])
        assertTrue(activity.url2!!.startsWith("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/chartImages%2F"))
    }

    @Test
    fun aFailedDownloadUrlOfTheSecondImageEndsTheSaveWithTheError() {
        val image = MyApplication.instance.storage.reference.child("chartImages").child("second.jpg")
        // For each step value, the object is deleted right after upload, so the download URL
        // lookup fails. The progress dialog must then close with the error toast.
        for (step in listOf(4, 6)) {
            val upload = image.putBytes(byteArrayOf(2)).result
            image.delete()
            // The toast is reset so the second round cannot pass on the first round's toast.
            ShadowToast.reset()
            activity.showProgressDialog()
            UpdateJournalActivityLoadJournalData1(activity, step).invoke(upload)
            idle()
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun deletingAStoredImageRemovesItAndAFailedDeleteKeepsIt() {
        // Deleting slot 1 removes the stored object and its URL from the document, and shows add1
        // again.
        activity.binding.delete1.performClick()
        idle()
        assertNull(activity.url1)
        assertEquals(View.VISIBLE, activity.binding.add1.visibility)
        assertEquals(View.GONE, activity.binding.delete1.visibility)
        assertEquals(listOf("$gone&first", gone), document()["chartImages"])
        assertFalse(MyApplication.instance.storage.reference.child("chartImages").child("stored.jpg").downloadUrl.isSuccessful)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Deleting slot 2 fails because its object never existed, so url2 and the document stay
        // unchanged and an error toast shows.
        activity.binding.delete2.performClick()
        idle()
        assertEquals(gone, activity.url2)
        assertEquals(listOf("$gone&first", gone), document()["chartImages"])
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun viewOpensTheImageOnlyForAnUploadedOne() {
        // doc1 starts ImageActivity with the slot's URL as the "url" extra; after close1 clears
        // the slot, nothing starts.
        activity.binding.doc1.performClick()
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(ImageActivity::class.java.name, view.component!!.className)
        assertEquals(stored, view.getStringExtra("url"))
        activity.binding.close1.performClick()
        activity.binding.doc1.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)

        val png = File.createTempFile("chart", ".png").apply { deleteOnExit() }
        png.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        pick(1, Uri.fromFile(png))
        save()
        // Earlier started intents are cleared so that the next one taken is the viewer's.
        shadowOf(activity).clearNextStartedActivities()
        activity.binding.doc1.performClick()
        val image = Robolectric.buildActivity(ImageActivity::class.java, shadowOf(activity).nextStartedActivity)
            .setup().get().findViewById<ImageView>(R.id.image)!!
        // The image loads asynchronously; up to 100 rounds of 20 ms sleeps, each followed by an
        // idle, give it about 2 seconds to become a BitmapDrawable.
        repeat(100) { if (image.drawable !is BitmapDrawable) { Thread.sleep(20); idle() } }
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        // The 30 by 20 size shows that the uploaded PNG came back as the same bitmap.
        assertEquals(30, bitmap.width)
        assertEquals(20, bitmap.height)
    }
}
