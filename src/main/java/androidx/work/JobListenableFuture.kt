/*
 * Exposes a coroutine job as a Guava ListenableFuture: each future method delegates to one
 * SettableFuture, and a completion handler on the job mirrors its failure or cancellation into
 * that future. A normal completion sets no value, so the value must be set on underlying before
 * the job completes.
 */
package androidx.work

import androidx.work.impl.utils.futures.SettableFuture

import com.google.common.util.concurrent.ListenableFuture

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.JobImpl

/**
 * A [ListenableFuture] implementation that uses a [JobImpl] as the backing implementation, which
 * hooks into the SettableFuture class.
 */
@Suppress("EXPOSED_PARAMETER_TYPE")
class JobListenableFuture<T>(impl: JobImpl) : ListenableFuture<T> {
    /**
     * Public so callers can set the result directly; it holds this class's only state.
     */
    @JvmField
    val underlying: SettableFuture<T> = SettableFuture.create()

    init {
        impl.invokeOnCompletion(false, true) { throwable ->
            if (throwable == null) {
                require(underlying.isDone)
            } else if (throwable is CancellationException) {
                underlying.cancel(true)
            } else {
                // Unwraps one level, so a job failing with a wrapper exception reports its cause
                // through get().
                underlying.setException(throwable.cause ?: throwable)
            }
        }
    }

    override fun addListener(runnable: Runnable, executor: Executor) {
        underlying.addListener(runnable, executor)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        // Cancels only the settable future; nothing here cancels the job.
        return underlying.cancel(mayInterruptIfRunning)
    }

    override fun isCancelled(): Boolean {
        return underlying.isCancelled
    }

    override fun isDone(): Boolean {
        return underlying.isDone
    }

    @Throws(InterruptedException::class)
    override fun get(): T {
        return underlying.get()
    }

    @Throws(InterruptedException::class, TimeoutException::class)
    override fun get(timeout: Long, unit: TimeUnit): T {
        return underlying.get(timeout, unit)
    }
}
