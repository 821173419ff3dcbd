/*
 * Exercises library glue code under Robolectric. It covers the safe-parcel creators that zzb
 * returns for a class id, JobListenableFuture following a coroutine Job, two branches of the
 * DashboardFragmentShowDateRangeDialog1 lambda class, Tag.selectModule against a stubbed version
 * source, and Link.construct. Each parcel test wraps its fields in SafeParcelWriter's object
 * header, so the reader sees the same length prefix a real writer produces. The parcel is then
 * rewound before reading. The lambda class takes its branch from the first constructor argument: 1
 * selects the completer branch and 2 selects the matrix branch. The tests share no state; each
 * builds its own parcels, jobs and builders.
 */
package com.google.android.gms.appset

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.os.Parcel
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.JobListenableFuture
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.google.android.gms.auth.api.accounttransfer.zzo
import com.google.android.gms.auth.api.accounttransfer.zzu
import com.google.android.gms.auth.api.accounttransfer.zzw
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.dynamite.`DynamiteModule$VersionPolicy$IVersions`
import com.otaliastudios.zoom.AbsolutePoint
import com.otaliastudios.zoom.ScaledPoint
import com.otaliastudios.zoom.internal.matrix.MatrixUpdate
import `in`.obnevel.tradingjournal.ui.DashboardFragmentShowDateRangeDialog1
import io.valnetra.Link
import io.valnetra.Tag
import java.io.IOException
import java.util.ArrayDeque
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobImpl
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GlueTest {
    /** A safe parcel written by basement's writer, read back by zzb(classId). */
    private fun read(classId: Int, write: (Parcel) -> Unit): Any? {
        val parcel = Parcel.obtain()
        // start is the offset just past the header's length word; finishObjectHeader later writes
        // the byte count since start into the word at start - 4, which is what the truncation test
        // overwrites.
        val start = SafeParcelWriter.beginObjectHeader(parcel)
        write(parcel)
        SafeParcelWriter.finishObjectHeader(parcel, start)
        // Without rewinding, createFromParcel would begin at the end of the written data.
        parcel.setDataPosition(0)
        return zzb(classId).createFromParcel(parcel)
    }

    @Test
    fun zzbReadsTaggedFieldsInAnyOrderSkippingUnknownOnes() {
        // Fields go in the order 2, 9, 1, so the reader must match by field id rather than by
        // position; field 9 belongs to no known field and is expected to be skipped without error.
        val status = read(20) {
            SafeParcelWriter.writeInt(it, 2, 42)
            SafeParcelWriter.writeString(it, 9, "unknown", false)
            SafeParcelWriter.writeString(it, 1, "message", false)
        } as zzc
        assertEquals("message", status.debugMessage)
        assertEquals(42, status.errorCode)
        // An absent field keeps its default.
        val appSet = read(0) { SafeParcelWriter.writeString(it, 2, "app", false) } as zza
        assertNull(appSet.appSetId)
        assertEquals("app", appSet.scope)
    }

    @Test
    fun aFieldRunningPastTheObjectsEndThrows() {
        // Both creators are expected to enforce the declared object length, not only one of them.
        for (classId in listOf(20, 21)) {
            val parcel = Parcel.obtain()
            val start = SafeParcelWriter.beginObjectHeader(parcel)
            // The tagged int takes 8 bytes, a 4-byte field header plus a 4-byte value, which the
            // shortened length below no longer covers.
            SafeParcelWriter.writeInt(parcel, 2, 7)
            SafeParcelWriter.finishObjectHeader(parcel, start)
            // Declares a 4-byte object around an 8-byte field.
            parcel.setDataPosition(start - 4)
            // This overwrites the length word that finishObjectHeader just filled in.
            parcel.writeInt(4)
            parcel.setDataPosition(0)
            // The read must end in ParseException rather than read past the declared end.
            assertThrows(ParseException::class.java) { zzb(classId).createFromParcel(parcel) }
        }
    }

    @Test
    fun presentFieldsAreRecordedForAccountTransferTypes() {
        // Field 8 is written but is expected to stay out of indicatorSet; only ids 1 and 3 are
        // recorded as present.
        val progress = read(21) {
            SafeParcelWriter.writeInt(it, 3, 5)
            SafeParcelWriter.writeInt(it, 8, 1)
            SafeParcelWriter.writeInt(it, 1, 2)
        } as zzo
        assertEquals(setOf(1, 3), progress.indicatorSet)
        assertEquals(2, progress.versionCode)
        assertEquals(5, progress.progress)
        val info = read(23) { SafeParcelWriter.writeString(it, 4, "ok", false) } as zzu
        assertEquals(setOf(4), info.indicatorSet)
        assertEquals("ok", info.status)
        val transfer = read(24) { SafeParcelWriter.writeByteArray(it, 4, byteArrayOf(1, 2), false) } as zzw
        assertEquals(setOf(4), transfer.indicatorSet)
        assertArrayEquals(byteArrayOf(1, 2), transfer.transferBytes)
    }

    @Test
    fun anUnknownClassIdFallsBackToThePhoneNumberHintRequest() {
        // Id 99 is none of the ids used above, and the creator is expected to read it as a
        // GetPhoneNumberHintIntentRequest with field 1 as theme.
        val request = read(99) { SafeParcelWriter.writeInt(it, 1, 3) } as GetPhoneNumberHintIntentRequest
        assertEquals(3, request.theme)
        // The component type of newArray shows which class each creator builds; -1 takes the same
        // fallback as 99.
        assertEquals(GetPhoneNumberHintIntentRequest::class.java, zzb(-1).newArray(2).javaClass.componentType)
        assertEquals(zzc::class.java, zzb(20).newArray(2).javaClass.componentType)
    }

    @Test
    fun jobListenableFutureFollowsItsJob() {
        // The cast exposes complete and completeExceptionally, so the test can drive the Job by
        // hand.
        val done = Job() as JobImpl
        val value = JobListenableFuture<Int>(done)
        // The value is set on the underlying future before the Job completes; get is expected to
        // return it once the Job finishes.
        value.underlying.set(5)
        done.complete()
        assertEquals(5, value.get())

        val cancelled = Job() as JobImpl
        val cancelledFuture = JobListenableFuture<Int>(cancelled)
        cancelled.cancel()
        assertTrue(cancelledFuture.isCancelled)

        val failed = Job() as JobImpl
        val failedFuture = JobListenableFuture<Int>(failed)
        // The ExecutionException is expected to carry the root IOException, not the
        // IllegalStateException wrapping it.
        failed.completeExceptionally(IllegalStateException("wrapper", IOException("root")))
        val error = assertThrows(ExecutionException::class.java) { failedFuture.get() }
        assertTrue(error.cause is IOException)
    }

    @Test
    fun theCompleterBranchPassesOnTheDeferredsOutcome() {
        val completer = CallbackToFutureAdapter.Completer<Any?>()
        // The delegate is taken before invoking, because the completer drops its future reference
        // once it has set it, as asserted at the end.
        val future = completer.future!!.delegate
        // The deferred is already completed with 7, and a null cause means no failure, so the
        // completer receives 7.
        DashboardFragmentShowDateRangeDialog1(1, completer, CompletableDeferred<Any?>(7)).invoke(null)
        assertEquals(7, future.get())
        assertTrue(completer.attemptedSetting)
        assertNull(completer.future)

        val failing = CallbackToFutureAdapter.Completer<Any?>()
        val failedFuture = failing.future!!.delegate
        // A non-null throwable is passed to the future as a failure and surfaces as the cause of
        // the ExecutionException.
        DashboardFragmentShowDateRangeDialog1(1, failing, CompletableDeferred<Any?>()).invoke(IOException("down"))
        assertTrue(assertThrows(ExecutionException::class.java) { failedFuture.get() }.cause is IOException)

        val cancelling = CallbackToFutureAdapter.Completer<Any?>()
        val cancelledFuture = cancelling.future!!.delegate
        // A CancellationException cancels the future instead of failing it, and the completer's
        // cancellationFuture is cleared.
        DashboardFragmentShowDateRangeDialog1(1, cancelling, CompletableDeferred<Any?>()).invoke(CancellationException())
        assertTrue(cancelledFuture.isCancelled)
        assertNull(cancelling.cancellationFuture)
    }

    @Test
    fun theMatrixBranchSetsPanOrScaledPanAndSkipsANaNZoom() {
        val animator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofFloat("zoom", 1f, 2f),
            PropertyValuesHolder.ofFloat("panX", 0f, 10f), PropertyValuesHolder.ofFloat("panY", 0f, 20f))
        // At fraction 1 each holder sits at its end value: zoom 2, panX 10, panY 20.
        animator.setCurrentFraction(1f)
        val panned = MatrixUpdate.Builder()
        // The update has a finite zoom and an AbsolutePoint pan, so the builder takes the animated
        // zoom 2, a pan with x 10, no scaled pan, and pivotX 3 with the flags set.
        DashboardFragmentShowDateRangeDialog1(2,
            MatrixUpdate(1.5f, true, AbsolutePoint(0f, 0f), null, true, 3f, 4f, true), animator).invoke(panned)
        assertEquals(2f, panned.zoom)
        assertTrue(panned.overZoom && panned.overPan && panned.notify)
        assertEquals(10f, panned.pan!!.x)
        assertNull(panned.scaledPan)
        assertEquals(3f, panned.pivotX)

        val scaled = MatrixUpdate.Builder()
        DashboardFragmentShowDateRangeDialog1(2,
            MatrixUpdate(Float.NaN, true, null, ScaledPoint(0f, 0f), false, null, null, false), animator).invoke(scaled)
        assertTrue(scaled.zoom.isNaN())
        assertEquals(20f, scaled.scaledPan!!.y)
        assertNull(scaled.pan)
    }

    /**
     * zza returns the local version; zzb returns forcedRemote when forceStaging is set and remote
     * otherwise.
     */
    private fun versions(local: Int, remote: Int, forcedRemote: Int) = object : `DynamiteModule$VersionPolicy$IVersions` {
        override fun zza(context: Context?, moduleId: String?) = local
        override fun zzb(context: Context?, moduleId: String?, forceStaging: Boolean) = if (forceStaging) forcedRemote else remote
    }

    @Test
    fun selectModulePrefersLocalUnlessOnlyRemoteExists() {
        // Local 5 against remote 3 yields -1 together with the plain remote version 3.
        val local = Tag(0).selectModule(null, "m", versions(5, 3, 9)) as MemorySizeCalculator
        assertEquals(-1, local.arrayPoolSize)
        assertEquals(3, local.memoryCacheSize)
        // With no local version, the result carries 1 and the forced-staging version 4 rather than
        // the plain remote 9.
        val remote = Tag(0).selectModule(null, "m", versions(0, 9, 4)) as MemorySizeCalculator
        assertEquals(1, remote.arrayPoolSize)
        assertEquals(4, remote.memoryCacheSize)
        // When the forced-staging version is also 0, the result carries 0.
        assertEquals(0, (Tag(0).selectModule(null, "m", versions(0, 9, 0)) as MemorySizeCalculator).arrayPoolSize)
    }

    @Test
    fun constructBuildsADequeOnlyForId17() {
        // Only id 17 builds an ArrayDeque; 12 stands for the ids that build a LinkedHashMap.
        assertSame(ArrayDeque::class.java, Link(17).construct().javaClass)
        assertSame(LinkedHashMap::class.java, Link(12).construct().javaClass)
    }
}
