/*
 * Handles failures of Firebase tasks started from the journal-update screen. Every classId branch,
 * including the fallback, hides the activity's progress dialog and shows the shared error message,
 * so a failure never leaves the dialog on screen. Branches 1 to 4 also log the exception. The
 * branches call these two steps in different orders, but both steps always run.
 */
package `in`.obnevel.tradingjournal.journal

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.tasks.showErrorMsg

/**
 * classId only chooses a branch, and since every branch ends the same way, any value is accepted.
 */
class UpdateJournalActivityFailureListener(private val activity: UpdateJournalActivity,private val classId: Int): OnFailureListener {
    override fun onFailure(e: Exception) {
        when(classId){
            0->{
                activity.hideProgressbarDialog()
                showErrorMsg()
            }
            1->{
                activity.hideProgressbarDialog()
                // Writes the exception's toString at debug level under the tag "Error is : ".
                Log.d("Error is : ",e.toString())
                showErrorMsg()
            }
            2->{
                activity.hideProgressbarDialog()
                Log.d("Error is : ",e.toString())
                showErrorMsg()
            }
            3->{
                activity.hideProgressbarDialog()
                Log.d("Error is : ",e.toString())
                showErrorMsg()
            }
            4->{
                activity.hideProgressbarDialog()
                Log.d("Error is : ",e.toString())
                showErrorMsg()
            }
            5->{
                showErrorMsg()
                activity.hideProgressbarDialog()
            }
            6->{
                showErrorMsg()
                activity.hideProgressbarDialog()
            }
            7->{
                activity.hideProgressbarDialog()
                showErrorMsg()
            }
            8->{
                showErrorMsg()
                activity.hideProgressbarDialog()
            }
            9->{
                activity.hideProgressbarDialog()
                showErrorMsg()
            }
            10->{
                activity.hideProgressbarDialog()
                showErrorMsg()
            }
            11->{
                activity.hideProgressbarDialog()
                showErrorMsg()
            }
            else->{
                activity.hideProgressbarDialog()
                showErrorMsg()
            }
        }
    }
}
