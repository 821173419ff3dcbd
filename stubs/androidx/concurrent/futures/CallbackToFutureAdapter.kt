// Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer: its future and cancellation
// future are work-runtime's SettableFuture.
package androidx.concurrent.futures

import androidx.work.impl.utils.futures.SettableFuture

class CallbackToFutureAdapter private constructor() {
    class SafeFuture<T> {
        val delegate: SettableFuture<T> = SettableFuture.create()
    }

    class Completer<T> {
        var tag: Any? = null
        var future: SafeFuture<T>? = SafeFuture()
        var cancellationFuture: SettableFuture<Void>? = SettableFuture.create()
        var attemptedSetting = false
    }
}
