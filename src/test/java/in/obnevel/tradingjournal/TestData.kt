/*
 * Shared fixtures for the Robolectric tests, which call them in a set order. signIn comes first,
 * seed comes before any activity that reads Firestore is built, and idle follows each action so
 * callbacks posted to the main looper run. Trades are built as JSONObject because seed writes
 * every collection into one JSON file keyed by collection path. Times come from seconds, relative
 * to the current month and the local time zone, so the fixtures follow the date the tests run on.
 */
package `in`.obnevel.tradingjournal

import android.os.Looper
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/** The signed-in user of the tests, and the paths of their collections. */
const val UID = "u1"
/**
 * The paths embed UID, so signIn must use the same id for the seeded documents to belong to the
 * user.
 */
const val JOURNAL = "users/$UID/journal"
const val STRATEGY = "users/$UID/strategy"

/**
 * Runs every task queued on the main looper until it is empty.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Epoch seconds of this day of this month at this hour, local time. */
fun seconds(day: Int, hour: Int = 12, monthOffset: Int = 0): Long {
    val cal = Calendar.getInstance()
    // The month shifts before the day is set. Calendar is lenient, so a day past the month's end
    // rolls into the next month.
    cal.add(Calendar.MONTH, monthOffset)
    cal.set(Calendar.DAY_OF_MONTH, day)
    cal.set(Calendar.HOUR_OF_DAY, hour)
    cal.set(Calendar.MINUTE, 0)
    cal.set(Calendar.SECOND, 0)
    // Example: seconds(21, 0, -1) - 1 is the last second of day 20 of the previous month.
    return cal.timeInMillis / 1000
}

/**
 * entryDate and createdAt both take the entry time; "long" follows side, and brokerage defaults to
 * 10. The extra fields are put last, so they override these defaults, and List values become
 * JSONArray.
 */
fun trade(entry: Long, pnl: Double, side: String, vararg fields: Pair<String, Any>) = JSONObject()
    .put("entryDate", JSONObject().put("timestamp", entry))
    .put("createdAt", JSONObject().put("timestamp", entry))
    .put("pnl", pnl).put("brokerage", 10.0).put("longShort", side).put("long", side == "Long")
    .put("symbol", "SYM").put("tradeType", "Intraday").apply { fields.forEach { (k, v) -> put(k, if (v is List<*>) JSONArray(v) else v) } }

/** Starts Firestore afresh from these collections, as the firestore.seed file gives them. */
fun seed(collections: Map<String, Map<String, JSONObject>>) {
    val root = JSONObject()
    // Each collection path maps to an object of document id to document.
    collections.forEach { (path, docs) -> root.put(path, JSONObject(docs as Map<*, *>)) }
    val file = File.createTempFile("seed", ".json")
    file.deleteOnExit()
    file.writeText(root.toString())
    System.setProperty("firestore.seed", file.path)
    // Clearing the static instance by reflection makes the next getInstance build a new Firestore.
    // The application's cached reference is then replaced, or screens would keep reading the old
    // instance.
    FirebaseFirestore::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    MyApplication.instance.firebaseFirestore = FirebaseFirestore.getInstance()
}

/**
 * The credential's id token comes from a GoogleSignInAccount built with UID, tying the signed-in
 * user to the seeded paths.
 */
fun signIn() {
    FirebaseAuth.getInstance().signInWithCredential(
        GoogleAuthProvider.getCredential(GoogleSignInAccount(UID, "trader@example.com", "Trader").idToken, null))
}
