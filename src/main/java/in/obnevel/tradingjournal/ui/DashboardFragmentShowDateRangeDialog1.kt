/*
 * Runs one of three unrelated one-argument bodies, chosen by classId, after casting owner and
 * captured to what that body needs. Every body returns Unit. Case 0 applies a confirmed date range
 * to a DashboardFragment and reloads it, the same way showDateRangeDialog's listener does. Case 1
 * settles a CallbackToFutureAdapter completer from a Deferred's completion. Any other id fills a
 * MatrixUpdate.Builder from a ValueAnimator's zoom and pan values.
 */
package `in`.obnevel.tradingjournal.ui

import android.animation.ValueAnimator

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Pair

import com.google.android.material.datepicker.MaterialDatePicker
import com.google.firebase.Timestamp
import com.otaliastudios.zoom.AbsolutePoint
import com.otaliastudios.zoom.ScaledPoint
import com.otaliastudios.zoom.internal.matrix.MatrixUpdate

import java.util.Calendar
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.tasks.getFutureDateFromSpecificDate
import kotlinx.coroutines.tasks.getReadableDate
import kotlinx.coroutines.tasks.getStartTimestamp
import kotlinx.coroutines.tasks.showLogMsg

/**
 * Lambda(1) marks arity one. The casts in invoke throw if the argument, owner and captured do not
 * have the types that classId's branch expects.
 */
class DashboardFragmentShowDateRangeDialog1 (val classId:Int, val owner:Any, val captured:Any) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?):Any? {
        when(classId){
            0 -> {
                // Applies the confirmed date range and reloads the dashboard
                val selectedDate = p1 as Pair<Long, Long>
                val fragment = owner as DashboardFragment
                val picker = captured as MaterialDatePicker<*>
                fragment.binding.dateRange.setText(picker.headerText)
                val startCal = Calendar.getInstance()
                val endCal = Calendar.getInstance()
                startCal.setTimeInMillis(selectedDate.first)
                endCal.setTimeInMillis(selectedDate.second)
                // These are the same steps as the listener in showDateRangeDialog. The fragment's
                // timestamps are set before loadData reads them.
                fragment.startTimestamp = getStartTimestamp(startCal.getTime())
                val endDate = getFutureDateFromSpecificDate(endCal.getTime())
                showLogMsg("End time is : " + getReadableDate(endDate))
                fragment.endTimestamp = Timestamp(endDate)
                fragment.loadData()
            }
            1 -> {
                // Completes the completer with the deferred's outcome
                val error = p1 as Throwable?
                val completer = owner as CallbackToFutureAdapter.Completer<Any?>
                // A null cause means the deferred finished normally. A CancellationException
                // cancels the future, and any other throwable fails it with that exception.
                if (error != null) {
                    if (error is CancellationException) {
                        // attemptedSetting is marked before the outcome is delivered. The three
                        // fields are cleared only if the delegate accepted the outcome, which
                        // drops the completer's references to the future.
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.setException(error)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    // getCompleted is reached only when the cause is null, so the deferred has a
                    // value to read.
                    val completed = (captured as Deferred<Any?>).getCompleted()
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.set(completed)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
            }
            else -> {
                // Copies the animated zoom and pan values into the update builder
                val builder = p1 as MatrixUpdate.Builder
                val defaultUpdate = owner as MatrixUpdate
                val animator = captured as ValueAnimator
                // A NaN zoom in the template means no zoom change, so the builder's zoom and
                // overZoom are left alone.
                if (!java.lang.Float.isNaN(defaultUpdate.zoom)) {
                    builder.zoom = animator.getAnimatedValue("zoom") as Float
                    builder.overZoom = defaultUpdate.canOverZoom
                }
                val defaultAblePan = defaultUpdate.canOverPan
                // An absolute pan takes priority over a scaled pan. Setting one nulls the other,
                // and panRelative is set to false so the animated values are not treated as
                // relative.
                if (defaultUpdate.pan != null) {
                    val panX = animator.getAnimatedValue("panX") as Float
                    val panY = animator.getAnimatedValue("panY") as Float
                    builder.scaledPan = null
                    builder.pan = AbsolutePoint(panX, panY)
                    builder.panRelative = false
                    builder.overPan = defaultAblePan
                } else if (defaultUpdate.scaledPan != null) {
                    val panX = animator.getAnimatedValue("panX") as Float
                    val panY = animator.getAnimatedValue("panY") as Float
                    builder.scaledPan = ScaledPoint(panX, panY)
                    builder.pan = null
                    builder.panRelative = false
                    builder.overPan = defaultAblePan
                }
                // Pivot and notify are copied whatever the zoom and pan branches did.
                builder.pivotX = defaultUpdate.pivotX
                builder.pivotY = defaultUpdate.pivotY
                builder.notify = defaultUpdate.notify
            }
        }
        return Unit
    }
}
