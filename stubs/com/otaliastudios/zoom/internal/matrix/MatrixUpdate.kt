// Stand-in for ZoomLayout's matrix update and its builder: holders of the fields the app's code
// copies between them.
package com.otaliastudios.zoom.internal.matrix

import com.otaliastudios.zoom.AbsolutePoint
import com.otaliastudios.zoom.ScaledPoint

class MatrixUpdate(
    val zoom: Float, val canOverZoom: Boolean, val pan: AbsolutePoint?, val scaledPan: ScaledPoint?,
    val canOverPan: Boolean, val pivotX: Float?, val pivotY: Float?, val notify: Boolean
) {
    class Builder {
        var zoom = Float.NaN
        var overZoom = false
        var pan: AbsolutePoint? = null
        var scaledPan: ScaledPoint? = null
        var panRelative = false
        var overPan = false
        var pivotX: Float? = null
        var pivotY: Float? = null
        var notify = false
    }
}
