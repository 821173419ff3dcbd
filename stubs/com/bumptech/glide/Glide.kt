// Stand-in for Glide: shows the placeholder, then decodes the url or Uri on a background thread
// and shows the image on the main thread. Storage download URLs are read from the Storage stand-in.
package com.bumptech.glide

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.google.firebase.storage.FirebaseStorage
import java.net.URL

class RequestBuilder internal constructor(private val context: Context, private val model: Any?) {
    private var placeholder: Drawable? = null

    fun placeholder(drawable: Drawable?) = apply { placeholder = drawable }

    fun into(view: ImageView) {
        view.setImageDrawable(placeholder)
        val uri = model as? Uri ?: Uri.parse(model?.toString() ?: return)
        Thread {
            val bitmap = try {
                val input = if (uri.host == "firebasestorage.googleapis.com") FirebaseStorage.download(uri)?.inputStream()
                else if (uri.scheme == "http" || uri.scheme == "https") URL(uri.toString()).openStream()
                else context.contentResolver.openInputStream(uri)
                input?.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            if (bitmap != null) Handler(Looper.getMainLooper()).post { view.setImageBitmap(bitmap) }
        }.start()
    }
}

class RequestManager internal constructor(private val context: Context) {
    fun load(model: String?) = RequestBuilder(context, model)

    fun load(model: Uri?) = RequestBuilder(context, model)
}

object Glide {
    @JvmStatic
    fun with(context: Context) = RequestManager(context.applicationContext)
}
