// Stand-in for Crashlytics' log store interface.
package com.google.firebase.crashlytics.internal.metadata

interface FileLogStore {
    fun writeToLog(message: String, timestamp: Long)

    fun getLogAsString(): String?

    fun closeLogFile()
}
