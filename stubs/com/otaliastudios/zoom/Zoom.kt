// Stand-in for ZoomLayout's point types and over-zoom provider: holders of what the app's code uses.
package com.otaliastudios.zoom

class AbsolutePoint(val x: Float, val y: Float)

class ScaledPoint(val x: Float, val y: Float)

interface OverZoomRangeProvider
