/*
 * Small helpers shared by the screens: toasts and logging, intents for mail and links, date
 * formatting and day bounds in the device's locale and time zone, and thin wrappers over
 * SafeParcelReader. None of them keeps state. The toast helper goes through the application
 * instance, so it can run without an activity.
 */
package kotlinx.coroutines.tasks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.firebase.Timestamp

import `in`.obnevel.tradingjournal.MyApplication

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun showToastMsg(msg: String) {
    Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_SHORT).show()
}

fun showLogMsg(msg: String) {
    // All debug output uses one fixed tag, so it can be filtered together.
    Log.d("TradingJournal", msg)
}

fun showErrorMsg() {
    showToastMsg("Something went wrong, please try again")
}

/** Opens the user's mail app on a new message with this subject and body. */
fun Fragment.openEmail(subject: String, body: String) {
    // ACTION_SENDTO with a bare mailto: lets only mail apps answer and leaves the recipient empty;
    // with no such app, startActivity throws ActivityNotFoundException.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, body)
    startActivity(intent)
}

fun Fragment.openUrl(url: String) {
    // If no app handles the URL's scheme, startActivity throws ActivityNotFoundException.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Date and time, for example "05 Dec 2026, 02:30 PM"; a null date reads as "". */
fun getReadableDate(date: Date?): String =
    if (date == null) "" else SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(date)

/**
 * The extension and the top-level function would both compile to a static getReadableDate(Date);
 * JvmName gives this one its own JVM name.
 */
@JvmName("readableDate")
fun Date.getReadableDate(): String = getReadableDate(this)

/**
 * Same pattern without the time part; month names follow the default locale.
 */
fun getReadableDateWithoutTime(date: Date?): String =
    if (date == null) "" else SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date)

/** That day at 00:00:00.000, local time. */
fun getStartTimestamp(date: Date): Timestamp = Timestamp(atTimeOfDay(date, 0, 0, 0, 0))

/** That day's last second, 23:59:59.999 local time. */
fun getFutureDateFromSpecificDate(date: Date): Date = atTimeOfDay(date, 23, 59, 59, 999)

/**
 * The Calendar works on its own copy of the time, so the caller's Date is not changed; fields are
 * set in the default time zone.
 */
private fun atTimeOfDay(date: Date, hour: Int, minute: Int, second: Int, millisecond: Int): Date {
    val cal = Calendar.getInstance()
    cal.time = date
    cal.set(Calendar.HOUR_OF_DAY, hour)
    cal.set(Calendar.MINUTE, minute)
    cal.set(Calendar.SECOND, second)
    cal.set(Calendar.MILLISECOND, millisecond)
    return cal.time
}

/** [A, B] reads "A, B". */
fun arrayListToString(list: ArrayList<String>): String = list.joinToString(", ")

// Safe-parcel readers, as zzb calls them; each hands on to basement's SafeParcelReader.

fun validateObjectHeader(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)

/**
 * These wrappers take the header first and the parcel second, the reverse of SafeParcelReader;
 * createParcelable and createTypedList keep the parcel first.
 */
fun skipUnknownField(header: Int, parcel: Parcel) = SafeParcelReader.skipUnknownField(parcel, header)

fun ensureAtEnd(end: Int, parcel: Parcel) = SafeParcelReader.ensureAtEnd(parcel, end)

fun readSize(header: Int, parcel: Parcel): Int = SafeParcelReader.readSize(parcel, header)

fun readInt(header: Int, parcel: Parcel): Int = SafeParcelReader.readInt(parcel, header)

fun readLong(header: Int, parcel: Parcel): Long = SafeParcelReader.readLong(parcel, header)

fun readFloat(header: Int, parcel: Parcel): Float = SafeParcelReader.readFloat(parcel, header)

fun readBoolean(header: Int, parcel: Parcel): Boolean = SafeParcelReader.readBoolean(parcel, header)

fun readIBinder(header: Int, parcel: Parcel): IBinder? = SafeParcelReader.readIBinder(parcel, header)

fun createString(header: Int, parcel: Parcel): String? = SafeParcelReader.createString(parcel, header)

fun createStringList(header: Int, parcel: Parcel): ArrayList<String>? = SafeParcelReader.createStringList(parcel, header)

fun createByteArray(header: Int, parcel: Parcel): ByteArray? = SafeParcelReader.createByteArray(parcel, header)

fun createBundle(header: Int, parcel: Parcel): Bundle? = SafeParcelReader.createBundle(parcel, header)

fun <T : Parcelable> createParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
    SafeParcelReader.createParcelable(parcel, header, creator)

fun <T> createTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? =
    SafeParcelReader.createTypedList(parcel, header, creator)
