/*
 * Removes a trade row from its list when the row's remove control is clicked: classId 0 targets
 * the exit list and any other value the entry list.
 */
package `in`.obnevel.tradingjournal.journal

import android.view.View

class UpdateJournalActivityRemoveViewListener(private val activity: UpdateJournalActivity,private val view: View,private val classId: Int):
    View.OnClickListener {
    override fun onClick(clickedView: View?) {
        when(classId){
            0->{
                // Removes the row view captured at construction, not the clicked view.
                activity.binding.exitLayoutList.removeView(view)
            }
            else->{
                activity.binding.entryLayoutList.removeView(view)
            }
        }
    }
}
