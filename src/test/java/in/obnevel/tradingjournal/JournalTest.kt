/*
 * Drives JournalActivity against a seeded Firestore with a signed-in user, checking the trade
 * list, the summary totals and the SortListBottomSheet filter. open seeds five trades from the
 * previous month and two strategies before building the activity, so the activity's first query
 * already sees them; tearDown signs out after each test. The helpers click through the real
 * dialogs: openFilter shows the sheet, check ticks rows in the latest AlertDialog, and pickDate
 * sets the latest DatePickerDialog. Each applied filter is read back through
 * activity.lastQueryBundle.
 */
package `in`.obnevel.tradingjournal

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.auth.FirebaseAuth
import `in`.obnevel.tradingjournal.frgmnt.SortListBottomSheet
import `in`.obnevel.tradingjournal.journal.UpdateJournalActivity
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.tasks.getReadableDateWithoutTime
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class JournalTest {
    /**
     * The controller is kept so the rotation test can recreate the activity.
     */
    private lateinit var controller: ActivityController<JournalActivity>
    private lateinit var activity: JournalActivity

    @Before
    fun open() {
        signIn()
        fun strategy(name: String, retired: Boolean) = JSONObject().put("strategyName", name).put("status", retired)
        // Worked totals: the P&Ls 100, -50, 0, 30 and 70 sum to 150. The 0 trade counts as a loss,
        // so there are 3 wins and 2 losses, a 60.00% win rate over 5 trades.
        seed(mapOf(
            JOURNAL to mapOf(
                "a" to trade(seconds(10, 9, -1), 100.0, "Long", "strategyName" to "Breakout"),
                "b" to trade(seconds(12, 9, -1), -50.0, "Short", "strategyName" to "Breakout"),
                "late" to trade(seconds(20, 23, -1), 0.0, "Long", "strategyName" to "Random"),
                "d" to trade(seconds(12, 9, -1), 30.0, "Long", "strategyName" to "Other"),
                "e" to trade(seconds(25, 9, -1), 70.0, "Long", "strategyName" to "Breakout")),
            STRATEGY to mapOf("s1" to strategy("Breakout", false), "s2" to strategy("Old", true))))
        controller = Robolectric.buildActivity(JournalActivity::class.java).setup()
        activity = controller.get()
        idle()
    }

    @After
    fun tearDown() = FirebaseAuth.getInstance().signOut()

    /**
     * Reads total, wins, losses, win rate and total P&L in that fixed order.
     */
    private fun totals() = with(activity.binding) { listOf(totalTrades, winTrades, lossTrades, winRate, totalPnl).map { it.text.toString() } }

    private fun openFilter(): SortListBottomSheet {
        activity.binding.filter.performClick()
        idle()
        return activity.supportFragmentManager.findFragmentByTag("SortListBottomSheet") as SortListBottomSheet
    }

    private fun check(vararg positions: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Each click toggles the row at that position; the positive button then applies the ticked
        // set.
        positions.forEach { dialog.listView.performItemClick(null, it, it.toLong()) }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun pickDate(layout: View, day: Int) {
        // The end icon of the layout opens the date picker.
        layout.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        // Noon of the given day in the previous month, the same month the trades were seeded in.
        val cal = Calendar.getInstance().apply { timeInMillis = seconds(day, 12, -1) * 1000 }
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun theFilterNarrowsTheListAndATradeOpensForEditing() {
        assertEquals(5, activity.binding.rvView.adapter!!.itemCount)
        assertEquals(listOf("5", "3", "2", "60.00%", "150.0"), totals())
        assertEquals(View.GONE, activity.binding.noResult.visibility)

        val sheet = openFilter()
        sheet.binding.filterSpinner.setText("Strategy", false)
        sheet.binding.filterSpinner.onItemClickListener.onItemClick(null, null, 5, 5)
        // Ticking rows 0 and 1 gives the helper text "Random, Breakout" in list order.
        check(0, 1)
        assertEquals("Random, Breakout", sheet.binding.filterLayout.helperText)
        sheet.binding.longTrade.performClick()
        // The range covers days 5 to 20 of the previous month.
        pickDate(sheet.binding.startDateLayout, 5)
        pickDate(sheet.binding.endDateLayout, 20)
        sheet.binding.done.performClick()
        idle()

        val query = activity.lastQueryBundle!!
        assertEquals("strategyName", query.getString("field"))
        assertEquals(listOf("Random", "Breakout"), query.getStringArrayList("queryList"))
        assertEquals("Long", query.getString("long_short"))
        // The end date is one second before midnight starting day 21, so trades anywhere on day 20
        // stay in range.
        assertEquals(seconds(21, 0, -1) - 1, query.getLong("endDate"))
        // Only "a" (Breakout, Long, day 10, 100) and "late" (Random, Long, day 20 at 23:00, 0)
        // pass: "b" is Short, "d" is Other, and "e" is on day 25. That gives 2 trades, 1 win, 1
        // loss, 50.00% and 100.0.
        assertEquals(listOf("2", "1", "1", "50.00%", "100.0"), totals())
        val words = activity.binding.visualQuery.text.toString()
        assertTrue(words, words.contains("Strategy: Random, Breakout") && words.contains("Long trades"))

        val list = activity.binding.rvView
        // RecyclerView binds view holders only after a measure and layout; the size is fixed at
        // 480 by 800.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        // The row at position 1 is the "late" trade, which the 0.0 P&L confirms.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("0.0", row.findViewById<TextView>(R.id.pnl)!!.text.toString())
        row.performClick()
        // Clicking a row starts UpdateJournalActivity with the document id as the "id" extra.
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(UpdateJournalActivity::class.java.name, edit.component!!.className)
        assertEquals("late", edit.getStringExtra("id"))
    }

    @Test
    fun doneNeedsAStartDateAndMoreThanTenValuesAreRefused() {
        val sheet = openFilter()
        // Without a start date, done only shows a toast and the sheet stays open.
        sheet.binding.done.performClick()
        assertEquals("Please choose start date", ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.dialog!!.isShowing)
        sheet.binding.filterSpinner.setText("Time Frame", false)
        sheet.binding.filterSpinner.onItemClickListener.onItemClick(null, null, 4, 4)
        // Ticks eleven rows, 0 to 10, one more than the limit; the whole selection is refused and
        // change stays invisible.
        check(*IntArray(11) { it })
        assertEquals("You can choose Max. 10 fields. Plz uncheck some fields", ShadowToast.getTextOfLatestToast())
        assertEquals(View.INVISIBLE, sheet.binding.change.visibility)
        pickDate(sheet.binding.startDateLayout, 5)
        pickDate(sheet.binding.endDateLayout, 20)
        sheet.binding.done.performClick()
        idle()
        // Because no values were accepted, the applied query carries no queryList.
        assertNull(activity.lastQueryBundle!!.getStringArrayList("queryList"))
    }

    @Test
    fun aRestoredQueryIsPreselectedAfterARotationAndNoConditionDropsTheValues() {
        // The bundle stands for a query already applied: the sheet is built with it, then recreate
        // checks the selection survives and is shown again.
        val start = seconds(5, 0, -1)
        val restored = Bundle()
        restored.putLong("startDate", start)
        restored.putLong("endDate", seconds(20, 0, -1))
        restored.putString("field", "session")
        restored.putString("long_short", "Short")
        restored.putStringArrayList("queryList", arrayListOf("Morning", "Last"))
        SortListBottomSheet(activity, restored).show(activity.supportFragmentManager, "restored")
        idle()
        activity = controller.recreate().get()
        idle()
        // After recreate, the sheet is found again under the tag it was shown with.
        val sheet = activity.supportFragmentManager.findFragmentByTag("restored") as SortListBottomSheet
        assertEquals("Session", sheet.binding.filterSpinner.text.toString())
        assertTrue(sheet.binding.shortTrade.isChecked)
        assertEquals(getReadableDateWithoutTime(Date(start * 1000)), sheet.binding.startDate.text.toString())
        assertEquals("Morning, Last", sheet.binding.filterLayout.helperText)
        assertEquals(View.VISIBLE, sheet.binding.change.visibility)

        // "No Condition" maps to field "all" and drops the value list, while the dates and the
        // side are kept.
        sheet.binding.filterSpinner.setText("No Condition", false)
        sheet.binding.done.performClick()
        idle()
        val query = activity.lastQueryBundle!!
        assertEquals("all", query.getString("field"))
        assertNull(query.getStringArrayList("queryList"))
        assertEquals(start, query.getLong("startDate"))
        assertEquals("Short", query.getString("long_short"))
    }
}
