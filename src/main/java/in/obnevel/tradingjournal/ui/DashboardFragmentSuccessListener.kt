package `in`.obnevel.tradingjournal.ui

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's result to function; classId names the call site.
 */
class DashboardFragmentSuccessListener(private val function: (Any?) -> Unit, private val classId: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        function(result)
    }
}
