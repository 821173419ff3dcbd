package io.grpc.okhttp.internal.framed

import android.content.Context
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog

/**
 * Builds the app's progress dialog; setView() puts in the progress view.
 */
class Settings(context: Context) : AlertDialog.Builder(context) {
    fun setView(): Settings {
        val progressBar = ProgressBar(context)
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        progressBar.setPadding(padding, padding, padding, padding)
        setView(progressBar)
        return this
    }
}
