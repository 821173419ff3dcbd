// Stand-in for the Maps SDK model types zzb reads: plain holders of their fields.
package com.google.android.gms.maps.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Coordinates are kept as given in this stub, while the real LatLng clamps latitude to -90..90 and
 * wraps longitude into -180..180.
 */
class LatLng(val latitude: Double, val longitude: Double) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LatLng> {
            override fun createFromParcel(source: Parcel) = LatLng(source.readDouble(), source.readDouble())

            override fun newArray(size: Int) = arrayOfNulls<LatLng>(size)
        }
    }
}

class PatternItem(val type: Int, val length: Float) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeFloat(length)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PatternItem> {
            override fun createFromParcel(source: Parcel) = PatternItem(source.readInt(), source.readFloat())

            override fun newArray(size: Int) = arrayOfNulls<PatternItem>(size)
        }
    }
}

class PolygonOptions(
    val points: List<LatLng>?, val holes: List<Any?>, val strokeWidth: Float, val fillColor: Int,
    val strokeColor: Int, val zIndex: Float, val isVisible: Boolean, val isGeodesic: Boolean,
    val isClickable: Boolean, val strokeJointType: Int, val strokePattern: List<PatternItem>?
)
