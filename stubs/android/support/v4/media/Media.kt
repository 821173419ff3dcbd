// Stand-in for the support library's media types that zzb builds: holders of what it reads.
package android.support.v4.media

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcel

class MediaDescriptionCompat(
    val mediaId: String?, val title: CharSequence?, val subtitle: CharSequence?, val description: CharSequence?,
    val iconBitmap: Bitmap?, val iconUri: Uri?, val extras: Bundle?, val mediaUri: Uri?
) {
    /** The framework MediaDescription this was read from. */
    var mDescriptionObj: Any? = null
}

class MediaBrowserCompat {
    class MediaItem(parcel: Parcel) {
        val flags = parcel.readInt()
    }
}

class MediaMetadataCompat(parcel: Parcel) {
    val bundle: Bundle? = parcel.readBundle(MediaMetadataCompat::class.java.classLoader)
}

class RatingCompat(val ratingStyle: Int, val ratingValue: Float)
