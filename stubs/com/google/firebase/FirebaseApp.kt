// Stand-in for Firebase's core: the default app with its options, and Firestore's Timestamp.
// The real servers can't be had here; the other stand-ins under com.google.firebase build on this.
package com.google.firebase

import android.app.Application
import android.content.Context
import java.util.Date

class FirebaseOptions(val storageBucket: String?)

class FirebaseApp private constructor(val options: FirebaseOptions) {
    /** The process's application, as the real app gets it from its init provider. */
    val applicationContext: Context
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Application

    companion object {
        private val defaultApp = FirebaseApp(FirebaseOptions("your-project-id.appspot.com"))

        @JvmStatic
        fun getInstance(): FirebaseApp = defaultApp
    }
}

/** A point in time as whole seconds since the epoch and nanoseconds within that second. */
class Timestamp(val seconds: Long, val nanoseconds: Int) : Comparable<Timestamp> {
    constructor(date: Date) : this(Math.floorDiv(date.time, 1000L), (Math.floorMod(date.time, 1000L) * 1_000_000).toInt())

    fun toDate(): Date = Date(seconds * 1000 + nanoseconds / 1_000_000)

    override fun compareTo(other: Timestamp): Int =
        if (seconds != other.seconds) seconds.compareTo(other.seconds) else nanoseconds.compareTo(other.nanoseconds)

    override fun equals(other: Any?) = other is Timestamp && compareTo(other) == 0

    override fun hashCode() = (seconds * 31 + nanoseconds).hashCode()

    override fun toString() = "Timestamp(seconds=$seconds, nanoseconds=$nanoseconds)"
}
