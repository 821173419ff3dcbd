/*
 * Holds a DashboardFragmentShowDateRangeDialog1 as a one-argument function.
 */
package `in`.obnevel.tradingjournal.ui

class DashboardFragmentLambda4 (function: DashboardFragmentShowDateRangeDialog1) {
    val function: (Any?) -> Any? = function
}
