// Stand-in for the support library's media session types that zzb builds: holders of what it reads.
package android.support.v4.media.session

import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver

class MediaSessionCompat {
    class QueueItem(parcel: Parcel) {
        val queueId = parcel.readLong()
    }

    class ResultReceiverWrapper {
        var mResultReceiver: ResultReceiver? = null
    }

    class Token(val inner: Parcelable?)
}

class ParcelableVolumeInfo {
    var volumeType = 0
    var controlType = 0
    var maxVolume = 0
    var currentVolume = 0
    var audioStream = 0
}

class PlaybackStateCompat(parcel: Parcel) {
    val state = parcel.readInt()
    val position = parcel.readLong()
}
