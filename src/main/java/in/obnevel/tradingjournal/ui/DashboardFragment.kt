/*
 * Shows trading statistics for journal entries within a date range, optionally limited to one
 * trade type. onViewCreated sets the spinner to "All" and the range from the start of the current
 * month to now, then calls loadData. Picking a spinner item, or confirming a range in the date
 * picker, changes the filter or range and calls loadData again. loadData zeroes every figure,
 * shows a blocking dialog and queries the journal collection. On success it counts wins and losses
 * overall, for long trades and for all other trades, and sums pnl and brokerage. Both query
 * listeners dismiss the dialog, and a failure shows its message as a toast.
 */
package `in`.obnevel.tradingjournal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.datepicker.MaterialDatePicker
import com.google.firebase.Timestamp
import com.google.firebase.firestore.Filter

import `in`.obnevel.tradingjournal.MainActivity
import `in`.obnevel.tradingjournal.MyApplication
import `in`.obnevel.tradingjournal.R
import `in`.obnevel.tradingjournal.cls.MyReference
import `in`.obnevel.tradingjournal.cls.SpinnerData
import `in`.obnevel.tradingjournal.databinding.ActivityDashboardBinding

import io.grpc.okhttp.internal.framed.Settings

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.tasks.getFutureDateFromSpecificDate
import kotlinx.coroutines.tasks.getReadableDate
import kotlinx.coroutines.tasks.getStartTimestamp
import kotlinx.coroutines.tasks.showLogMsg
import kotlinx.coroutines.tasks.showToastMsg

class DashboardFragment : Fragment() {
    /**
     * Set in onCreateView and read by loadData and its query callbacks, so loadData must not run
     * before the view is created.
     */
    lateinit var binding : ActivityDashboardBinding
    var builder : Settings? = null
    /**
     * The progress dialog most recently shown by loadData. hideProgressbarDialog dismisses it only
     * while it is showing.
     */
    var alertDialog: AlertDialog? = null
    val spinnerData = SpinnerData()
    /**
     * Exclusive lower and upper bounds on entryDate for the query. onViewCreated sets them to the
     * start of this month and to now, and a confirmed date range replaces them.
     */
    lateinit var startTimestamp : Timestamp
    lateinit var endTimestamp : Timestamp
    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        binding = ActivityDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Spinner Setup
        val temp = ArrayList(spinnerData.tradeType)
        // "All" goes at index 0 of a copy of spinnerData.tradeType. loadData treats it as the value
        // meaning no trade-type filter.
        temp.add(0, "All")
        val localAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, temp)
        binding.filterSpinner.setAdapter(localAdapter)
        localAdapter.setNotifyOnChange(true)
        // Passing false skips filtering, so the dropdown still lists every option. The "All" text
        // matches the entry added at index 0.
        binding.filterSpinner.setText("All", false)
        // Data Range Ui Setup based on current month
        val c = Calendar.getInstance()
        // Rolls today back to midnight on the first of the month in the device's time zone. For
        // example, at 10:30 on the 15th, the range runs from the 1st at 00:00:00.000 to the 15th
        // at 10:30.
        c[Calendar.DAY_OF_MONTH] = 1
        c[Calendar.HOUR_OF_DAY] = 0
        c[Calendar.MINUTE] = 0
        c[Calendar.SECOND] = 0
        c[Calendar.MILLISECOND] = 0
        startTimestamp =  Timestamp(c.getTime())
        val currentDate = Date()
        endTimestamp = Timestamp(currentDate)
        // Date Range Ui
        binding.dateRange.setText("This Month")

        // Runs only after both timestamps are set, because loadData reads them.
        loadData()
        // Date Range Pick button
        binding.dateRangeLayout.setEndIconOnClickListener{ showDateRangeDialog() }
        // Any selection reloads. loadData reads the spinner's current text rather than the clicked
        // position.
        binding.filterSpinner.setOnItemClickListener{ _,_,_,_->loadData() }
    }
    fun loadData(){
        // Setup data when loading
        binding.grossPnl.setText("0.0")
        binding.netPnl.setText("0.0")
        binding.brokerage.setText("0.0")
        binding.totalTrades.setText("0")
        binding.winTrades.setText("0")
        binding.lossTrades.setText("0")
        binding.winRate.setText("0%")
        binding.totalLongTrades.setText("0")
        binding.longWinTrades.setText("0")
        binding.longLossTrades.setText("0")
        binding.longWinRate.setText("0%")
        binding.totalShortTrades.setText("0")
        binding.shortWinTrades.setText("0")
        binding.shortLossTrades.setText("0")
        binding.shortWinRate.setText("0%")
        // Net pnl goes back to black here. The success listener recolors it only when net is
        // non-zero, so a zero result stays black.
        val colorId = ContextCompat.getColor(requireActivity(), R.color.black)
        binding.netPnl.setTextColor(colorId)

        // The dialog cannot be cancelled by the user. It stays up until hideProgressbarDialog runs
        // from the success or failure listener or from onDestroyView.
        if (alertDialog == null || !alertDialog!!.isShowing || activity != null) {
            builder = Settings(requireActivity())
            builder!!.setView()
            alertDialog = builder!!.create()
            alertDialog!!.setCancelable(false) // Don't allow the user to cancel the dialog
            alertDialog!!.show()
        }
        // First load all those where start date is grater than your start date
        var query = MyApplication.instance.firebaseFirestore
            .collection(MyReference.JOURNAL_ROOT)
            .whereGreaterThan("entryDate", startTimestamp)
            .where(Filter.lessThan("entryDate", endTimestamp))
        // Adds an equality filter on tradeType only when a specific type is chosen. "All" keeps
        // every type.
        if (binding.filterSpinner.text.toString() != "All") {
            query = query.whereEqualTo("tradeType", binding.filterSpinner.text.toString())
        }
        query.get()
            .addOnSuccessListener {
                // Nothing to fill once the user has left the dashboard.
                if (view == null) return@addOnSuccessListener
                var totalTrades = 0; var winTrades = 0; var lossTrades = 0; var longWinTrades=0 ; var longLossTrades =0 ;var shortWinTrades =0 ; var shortLossTrades = 0
                var grossPnl = 0.0;var brokeragePnl = 0.0;var longWinRate: Double; var shortWinRate = 0.0
                // A pnl of exactly zero counts as a loss. Any tradeType other than "Long", in any
                // letter case, is counted with the short trades. For example, pnls 100, 0 and -50
                // with types Long, Long and Short give 1 win, 2 losses, long 1 win and 1 loss, and
                // short 0 wins and 1 loss.
                for(data in it){
                    totalTrades++
                    val pnl = data.getDouble(MyReference.Journal.PNL_FIELD)!!
                    grossPnl += pnl
                    brokeragePnl += data.getDouble(MyReference.Journal.BROKERAGE_FIELD)!!
                    // Check if profit is positive or negative
                    if(pnl > 0){
                        winTrades++
                    }else{
                        lossTrades++
                    }
                    // Depending upon the pnl say that the current trade is long or short trade and its win or loss trade
                    if(data.getString(MyReference.Journal.TRADETYPE_FIELD)!!.equals("Long",ignoreCase = true)){
                        if(pnl>0){
                            longWinTrades++
                        }else{
                            longLossTrades++
                        }
                    }else{
                        if(pnl>0){
                            shortWinTrades++
                        }else{
                            shortLossTrades++
                        }
                    }
                }
                // Total Trades Details
                binding.totalTrades.setText(totalTrades.toString())
                binding.winTrades.setText(winTrades.toString())
                binding.lossTrades.setText(lossTrades.toString())
                // For example, 3 wins and 1 loss give 3/(3+1)*100 = 75.00%. With no trades there
                // are no wins, 0.00%.
                val winRate = if (winTrades + lossTrades == 0) 0.0 else winTrades.toDouble()/(winTrades.toDouble()+lossTrades.toDouble())*100.0
                val formattedWinRate = String.format("%.2f", winRate)
                binding.winRate.setText("${formattedWinRate}%")
                // Long Trades Details
                binding.totalLongTrades.setText((longWinTrades + longLossTrades).toString())
                binding.longWinTrades.setText(longWinTrades.toString())
                binding.longLossTrades.setText(longLossTrades.toString())
                // This is the overall formula limited to long trades. With no long trades it is
                // 0.00% as well.
                longWinRate = if (longWinTrades + longLossTrades == 0) 0.0 else (longWinTrades.toDouble()/(longWinTrades.toDouble()+
                        longLossTrades.toDouble()))*100.0
                val formattedLongWinRate = String.format("%.2f", longWinRate)
                binding.longWinRate.setText(formattedLongWinRate + "%")
                // Short Trades Details
                binding.totalShortTrades.setText((shortWinTrades + shortLossTrades).toString())
                binding.shortWinTrades.setText(shortWinTrades.toString())
                binding.shortLossTrades.setText(shortLossTrades.toString())
                shortWinRate = if (shortWinTrades + shortLossTrades == 0) 0.0 else (shortWinTrades.toDouble()/(shortWinTrades.toDouble()+shortLossTrades.toDouble()))*100.0
                val formattedShortWinRate = String.format("%.2f", shortWinRate)
                binding.shortWinRate.setText(formattedShortWinRate+"%")
                // PNL chip Update
                binding.grossPnl.setText(grossPnl.toString())
                binding.brokerage.setText(brokeragePnl.toString())
                // Brokerage is subtracted from the summed pnl. For example, a gross of 500.0 and
                // brokerage of 40.0 give 460.0, shown in the profit color.
                val netPnl = grossPnl- brokeragePnl
                binding.netPnl.setText(netPnl.toString())
                // If Net PNL is less than 0 its a loss
                if(netPnl < 0.0){
                    // Set colour to red
                    val lossColor = com.google.android.material.R.color.design_default_color_error
                    val color = ContextCompat.getColor(requireActivity(), lossColor)
                    binding.netPnl.setTextColor(color)
                }else if(netPnl > 0.0){
                    // Set profit colour
                    val profitColor = com.google.android.material.R.color.material_blue_grey_800
                    val color = ContextCompat.getColor(requireActivity(), profitColor)
                    binding.netPnl.setTextColor(color)
                }
                // The dialog is dismissed only after every view has been filled.
                hideProgressbarDialog()
            }.addOnFailureListener {
                hideProgressbarDialog()
                takeResponse("${it.message}")
            }
    }
    private fun showDateRangeDialog() {
        val dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText("Date Range Picker")
            .build()
        // The confirm listener is added right after show. It fires only when the user confirms, so
        // it is in place in time.
        dateRangePicker.show(childFragmentManager, "TAG")
        // Called once the user confirms the selected range
        dateRangePicker.addOnPositiveButtonClickListener { selectedDate ->
            binding.dateRange.setText(dateRangePicker.headerText)
            // selectedDate holds the chosen start and end as epoch milliseconds.
            val startCal = Calendar.getInstance()
            val endCal = Calendar.getInstance()
            startCal.setTimeInMillis(selectedDate.first)
            endCal.setTimeInMillis(selectedDate.second)
            // Now if you want to get start date so start date should be 00:00:00
            startTimestamp = getStartTimestamp(startCal.getTime())
            // The end date passes through getFutureDateFromSpecificDate before it becomes the
            // exclusive upper bound. The new range then reloads the dashboard at once.
            val endDate = getFutureDateFromSpecificDate(endCal.getTime())
            showLogMsg("End time is : " + getReadableDate(endDate))
            endTimestamp = Timestamp(endDate)
            loadData()
        }
    }
    // Shows a failed load's message.
    private fun takeResponse(message: String) = showToastMsg(message)
    /**
     * Does nothing when no dialog was created or it is already dismissed, so the listeners and
     * onDestroyView can all call it.
     */
    fun hideProgressbarDialog(){
        if (alertDialog!=null){
            if (alertDialog!!.isShowing){
                alertDialog!!.dismiss()
            }
        }
    }
    /**
     * Dismisses the dialog before the view goes, so the dialog does not outlive the screen while a
     * query is still pending.
     */
    override fun onDestroyView() { hideProgressbarDialog();super.onDestroyView() }
    /**
     * The title is reset on every resume. The cast requires the host activity to be MainActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).supportActionBar?.setTitle(resources.getString(R.string.dashboard))
    }
}
