/*
 * Checks the dashboard's statistics against seeded journal trades. Each test seeds the JOURNAL
 * node, builds MainActivity, waits with idle() and takes the DashboardFragment from the container.
 * The first test picks a last-month range through the date picker and checks the computed start
 * and end timestamps, the fifteen figures from texts() and the net P&L colour; it then narrows the
 * figures by trade type. The others cover the default "This Month" range and a reload still
 * running when the user switches tabs. The expected strings hold counts, two-decimal percentages
 * and P&L sums.
 */
package `in`.obnevel.tradingjournal.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.firebase.auth.FirebaseAuth
import `in`.obnevel.tradingjournal.JOURNAL
import `in`.obnevel.tradingjournal.MainActivity
import `in`.obnevel.tradingjournal.R
import `in`.obnevel.tradingjournal.idle
import `in`.obnevel.tradingjournal.seconds
import `in`.obnevel.tradingjournal.seed
import `in`.obnevel.tradingjournal.signIn
import `in`.obnevel.tradingjournal.trade
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @Before
    fun setUp() = signIn()

    @After
    fun tearDown() = FirebaseAuth.getInstance().signOut()

    private fun dashboard(): DashboardFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity.supportFragmentManager.findFragmentById(R.id.container) as DashboardFragment
    }

    /**
     * Reads the fifteen stat views in a fixed order: all trades, then long, then short, each as
     * total, wins, losses and win rate; then gross P&L, brokerage and net P&L. The expected lists
     * follow this order.
     */
    private fun texts(fragment: DashboardFragment) = with(fragment.binding) {
        listOf(totalTrades, winTrades, lossTrades, winRate, totalLongTrades, longWinTrades, longLossTrades, longWinRate,
            totalShortTrades, shortWinTrades, shortLossTrades, shortWinRate, grossPnl, brokerage, netPnl).map { it.text.toString() }
    }

    /** Local epoch millis of that day of last month at noon, as the picker hands them on. */
    private fun lastMonth(day: Int) = seconds(day, 12, -1) * 1000

    @Test
    fun theChosenRangeGivesTotalsWinRatesSidesAndPnlThenATradeTypeFilter() {
        // In range are a, b, c, d and late. "before", at 23:00 on the 4th, falls before the 00:00
        // start on the 5th. "after" is one second past the end of the 20th. Sides are given in
        // mixed case and still sort into long and short.
        seed(mapOf(JOURNAL to mapOf(
            "a" to trade(seconds(5, 9, -1), 300.0, "LONG"),
            "b" to trade(seconds(6, 9, -1), -100.0, "Long", "tradeType" to "Swing"),
            "c" to trade(seconds(7, 9, -1), 0.0, "short"),
            "d" to trade(seconds(8, 9, -1), 200.0, "Short"),
            "late" to trade(seconds(20, 23, -1), 50.0, "Long"),
            "before" to trade(seconds(4, 23, -1), 1000.0, "Long"),
            "after" to trade(seconds(21, 0, -1) + 1, 1000.0, "Long"))))
        val fragment = dashboard()
        // The date field's end icon opens the picker, which is found below by its "TAG".
        fragment.binding.dateRangeLayout.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        idle()
        val picker = fragment.childFragmentManager.findFragmentByTag("TAG") as MaterialDatePicker<*>
        // Hands the picker's result, noon on the 5th to noon on the 20th, straight to the
        // fragment's handler instead of tapping days in the calendar.
        DashboardFragmentShowDateRangeDialog1(0, fragment, picker).invoke(Pair(lastMonth(5), lastMonth(20)))
        idle()

        // The start is moved from noon to hour 0 of its day.
        val start = Calendar.getInstance().apply { timeInMillis = lastMonth(5); set(Calendar.HOUR_OF_DAY, 0) }
        assertEquals(start.timeInMillis, fragment.startTimestamp.toDate().time)
        // The end is the last millisecond of the 20th, one below midnight on the 21st, so "late"
        // at 23:00 counts.
        assertEquals(seconds(21, 0, -1) * 1000 - 1, fragment.endTimestamp.toDate().time)
        // Wins of 300, 200 and 50 make 3 of 5 trades; the 0.0 trade counts as a loss, giving
        // 60.00%. Long (a, b, late) wins 2 of 3, which is 66.67%; short (c, d) wins 1 of 2. Gross
        // is 300 − 100 + 0 + 200 + 50 = 450. Brokerage is 10 per trade, so 50, and net is 400.
        assertEquals(listOf("5", "3", "2", "60.00%", "3", "2", "1", "66.67%", "2", "1", "1", "50.00%", "450.0", "50.0", "400.0"),
            texts(fragment))
        val profit = ContextCompat.getColor(fragment.requireContext(), com.google.android.material.R.color.material_blue_grey_800)
        // A positive net shows in blue-grey.
        assertEquals(profit, fragment.binding.netPnl.currentTextColor)

        // setText with filtering off changes the field without popping up the dropdown. The
        // listener is then called directly, as for position 4.
        fragment.binding.filterSpinner.setText("Swing", false)
        fragment.binding.filterSpinner.onItemClickListener.onItemClick(null, null, 4, 4)
        idle()
        // Only b is Swing: one long loss of −100, brokerage 10, net −110. The empty short side
        // still reads 0.00%.
        assertEquals(listOf("1", "0", "1", "0.00%", "1", "0", "1", "0.00%", "0", "0", "0", "0.00%", "-100.0", "10.0", "-110.0"),
            texts(fragment))
        val loss = ContextCompat.getColor(fragment.requireContext(), com.google.android.material.R.color.design_default_color_error)
        // A negative net switches to the error colour.
        assertEquals(loss, fragment.binding.netPnl.currentTextColor)
    }

    @Test
    fun thisMonthIsShownByDefaultAndNoTradesReadZeroPercent() {
        // The only trade is from last month, so the default range finds none and every rate reads
        // 0.00%.
        seed(mapOf(JOURNAL to mapOf("old" to trade(seconds(15, 12, -1), 100.0, "Long"))))
        val fragment = dashboard()
        assertEquals("This Month", fragment.binding.dateRange.text.toString())
        assertEquals(listOf("0", "0", "0", "0.00%", "0", "0", "0", "0.00%", "0", "0", "0", "0.00%", "0.0", "0.0", "0.0"),
            texts(fragment))
    }

    @Test
    fun leavingBeforeAReloadReturnsFillsNothing() {
        // One second into the 1st of this month, inside the default range.
        seed(mapOf(JOURNAL to mapOf("a" to trade(seconds(1, 0) + 1, 100.0, "Long"))))
        val fragment = dashboard()
        val activity = fragment.requireActivity()
        // Position 0 starts a reload. Before idle() lets it return, the user switches to the
        // Account tab.
        fragment.binding.filterSpinner.onItemClickListener.onItemClick(null, null, 0, 0)
        activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.navAccount
        activity.supportFragmentManager.executePendingTransactions()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is MoreFragment)
        // The total on the left fragment stays "0": the result that arrived after leaving filled
        // nothing.
        assertEquals("0", fragment.binding.totalTrades.text.toString())
    }
}
