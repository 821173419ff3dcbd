/*
 * Shows a dialog where the user picks a date range, a long, short or both choice, and one filter
 * field with up to ten values, then hands the result to the host as a Bundle. onAttach takes the
 * host as the SortListItemClickListener. onCreateView restores any earlier query from the
 * arguments and wires the pickers, and Done passes the Bundle from createSortBundle to the host
 * before dismissing. Each filter field keeps its own selection list, which showMultiChoiceDialog
 * edits and createSortBundle reads by the spinner's position in filterOptions. Strategy names
 * arrive from Firestore in the background and are offered only once that fetch has added them.
 */
package `in`.obnevel.tradingjournal.frgmnt

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.Timestamp

import `in`.obnevel.tradingjournal.MyApplication
import `in`.obnevel.tradingjournal.R
import `in`.obnevel.tradingjournal.cls.MyReference
import `in`.obnevel.tradingjournal.cls.SpinnerData
import `in`.obnevel.tradingjournal.databinding.SortResultBottomSheetBinding

import java.util.Calendar

import kotlinx.coroutines.tasks.arrayListToString
import kotlinx.coroutines.tasks.getFutureDateFromSpecificDate
import kotlinx.coroutines.tasks.getReadableDateWithoutTime
import kotlinx.coroutines.tasks.getStartTimestamp
import kotlinx.coroutines.tasks.showLogMsg
import kotlinx.coroutines.tasks.showToastMsg

class SortListBottomSheet(): DialogFragment() {
    // The query is kept in the fragment's arguments, so a restored dialog gets it back.
    constructor(context: Context, bundle: Bundle?) : this() { arguments = bundle }

    /**
     * Set in onAttach from the host context; if the host does not implement the interface, the
     * cast failure is only printed and this stays unset.
     */
    private lateinit var clickListener : SortListItemClickListener
    /**
     * Each read calls requireContext, which throws if the fragment is not attached to a context.
     */
    val myContext get() = requireContext()
    /**
     * Supplies the option labels, the firestoreFields names indexed alongside filterOptions, and
     * the value list each filter field offers.
     */
    val spinnerData = SpinnerData()
    lateinit var binding: SortResultBottomSheetBinding
    /**
     * One selection list per filter field: filled on restore, replaced on Ok in
     * showMultiChoiceDialog, and read by createSortBundle. Picking another field does not clear
     * the others, but only the list of the field shown in the spinner goes into the Bundle.
     */
    val sessionSelection : ArrayList<String> = ArrayList()
    val segmentSelection : ArrayList<String> = ArrayList()
    val tradeTypeSelection : ArrayList<String> = ArrayList()
    val timeFrameSelection : ArrayList<String> = ArrayList()
    val entryConSelection : ArrayList<String> = ArrayList()
    val exitConSelection : ArrayList<String> = ArrayList()
    val strategySelection : ArrayList<String> = ArrayList()

    /**
     * Null until a date is picked or a query is restored; Done refuses to finish while either
     * bound is null.
     */
    var startTimestamp : Timestamp? = null
    var endTimestamp : Timestamp? = null

    /**
     * Typed as Any because the values come straight from the document field; filled asynchronously
     * after onCreateView starts the fetch.
     */
    val strategyDataList : ArrayList<Any> = ArrayList()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            clickListener  = context as SortListItemClickListener
        }
        catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bundle = arguments
        val view = inflater.inflate(R.layout.sort_result_bottom_sheet,container,false)
        binding = SortResultBottomSheetBinding.bind(view)

        // Keeps documents with a non-empty id whose status is false or missing and that carry a
        // strategyName. A strategy dialog opened before the fetch finishes shows only the fixed
        // strategies.
        MyApplication.instance.firebaseFirestore.collection(MyReference.STRATEGY_ROOT)
            .get().addOnSuccessListener {
                strategyDataList.addAll(it.documents
                    .filter {strategyDoc-> strategyDoc.id.isNotEmpty() }
                    .filter {doc-> doc.getBoolean("status") != true }
                    .mapNotNull {doc-> doc.get("strategyName")})
            }

        binding.filterSpinner.setAdapter(ArrayAdapter(myContext,
            android.R.layout.simple_spinner_dropdown_item,
            spinnerData.filterOptions))
        // setNotifyOnChange makes later changes to the adapter's list refresh the dropdown.
        val spinnerAdapter =  binding.filterSpinner.adapter as ArrayAdapter<String>
        spinnerAdapter.setNotifyOnChange(true)


        //Restore the previous query if one was passed in
        bundle?.let {
            val longShort = bundle.getString("long_short")
            // getLong gives 0 for a missing key, so a bundle without dates still sets both bounds,
            // to the epoch start, and fills the date fields with it.
            val startDate = bundle.getLong("startDate")
            val endDate = bundle.getLong("endDate")
            val fieldName = bundle.getString("field")
            val queryList  = bundle.getStringArrayList("queryList")

            // Any value other than Both or Long, including a missing one, checks the Short button.
            if(longShort == "Both"){
                binding.bothTrade.isChecked = true
            }
            else if(longShort == "Long") {
                binding.longTrade.isChecked = true
            }
            else {
                binding.shortTrade.isChecked = true
            }
            // Seconds only, matching createSortBundle, which stores just the seconds of each
            // bound.
            startTimestamp = Timestamp(startDate,0)
            binding.startDate.setText(getReadableDateWithoutTime(startTimestamp?.toDate()))

            endTimestamp = Timestamp(endDate,0)
            binding.endDate.setText(getReadableDateWithoutTime(endTimestamp?.toDate()))

            if(fieldName != null && queryList != null) {
                // Each field name maps to the filterOptions position that createSortBundle and
                // getUserSelectionList use: session 1, segment 2, tradeType 3, timeFrame 4,
                // strategyName 5, entryCondition 6, exitCondition 7. Passing false to setText
                // keeps the dropdown from filtering.
                when(fieldName) {
                    "segment" -> {
                        segmentSelection.addAll(queryList)
                    binding.filterSpinner.setText(spinnerData.filterOptions[2],false)
                    }
                    "tradeType" -> {
                        tradeTypeSelection.addAll(queryList)
                        binding.filterSpinner.setText(spinnerData.filterOptions[3],false)
                    }
                    "timeFrame" -> {
                        timeFrameSelection.addAll(queryList)
                        binding.filterSpinner.setText(spinnerData.filterOptions[4],false)
                    }
                    "strategyName" -> {
                        strategySelection.addAll(queryList)
                        binding.filterSpinner.setText(spinnerData.filterOptions[5],false)
                    }
                    "entryCondition" -> {
                        entryConSelection.addAll(queryList)
                        binding.filterSpinner.setText(spinnerData.filterOptions[6],false)
                    }
                    "exitCondition" -> {
                        exitConSelection.addAll(queryList)
                        binding.filterSpinner.setText(spinnerData.filterOptions[7],false)
                    }
                    "session" -> {
                        sessionSelection.addAll(queryList)
                        binding.filterSpinner.setText(spinnerData.filterOptions[1],false)
                    }
                }
                // Runs for any field name, including one the when does not match, in which case no
                // selection list is filled.
                binding.filterLayout.helperText = arrayListToString(queryList)
                binding.change.visibility =View.VISIBLE
            }



        }

        MyApplication.showBannerAd(binding.bannerAd)
        binding.done.setOnClickListener {
             if(startTimestamp == null) {
                showToastMsg("Please choose start date")
            }
            else if(endTimestamp == null) {
                showToastMsg("Please choose end date")
            }
            else {
                //Call parent
                clickListener.sortListItemListener(createSortBundle())
                dismiss()

            }
        }

        // The spinner position picks the field whose dialog opens; position 0 clears the helper
        // text.
        binding.filterSpinner.setOnItemClickListener { _, _, position, _ ->
            onSpinnerClick(position)
        }


        binding.change.setOnClickListener {
           // Reopens the dialog for the field shown in the spinner; text not found in
           // filterOptions gives -1, which onSpinnerClick ignores.
           val index = spinnerData.filterOptions.indexOf(binding.filterSpinner.text.toString())
            onSpinnerClick(index)
        }

        binding.startDateLayout.setEndIconOnClickListener {
            // The picker opens on today's date, not on a bound already chosen.
            val c = Calendar.getInstance()
            val mYear = c.get(Calendar.YEAR)
            val mMonth = c.get(Calendar.MONTH)
            val mDay = c.get(Calendar.DAY_OF_MONTH)

            DatePickerDialog(
                myContext,
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    val calendar = Calendar.getInstance()
                    // set keeps the current time of day, so getStartTimestamp receives the picked
                    // day at the present clock time.
                    calendar.set(year, monthOfYear, dayOfMonth)
                    val date = calendar.time
                    startTimestamp = getStartTimestamp(date)
                    binding.startDate.setText(getReadableDateWithoutTime(date))
                },
                mYear,
                mMonth,
                mDay
            ).show()
        }

        binding.endDateLayout.setEndIconOnClickListener {
            val c = Calendar.getInstance()
            val mYear = c.get(Calendar.YEAR)
            val mMonth = c.get(Calendar.MONTH)
            val mDay = c.get(Calendar.DAY_OF_MONTH)


            //Date Dialog
            DatePickerDialog(
                myContext,
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    val calendar = Calendar.getInstance()
                    // The bound is the chosen day's last second, as the dashboard's range end is.
                    calendar.set(year, monthOfYear, dayOfMonth)
                    val date = calendar.time

                    // getFutureDateFromSpecificDate turns the picked day into the end bound, while
                    // the text field shows just the picked day.
                    endTimestamp = Timestamp(getFutureDateFromSpecificDate(date))
                    binding.endDate.setText(getReadableDateWithoutTime(date))


                },
                mYear,
                mMonth,
                mDay
            ).show()
        }

        binding.close.setOnClickListener {
            dismiss()
        }

        return view
    }


    interface SortListItemClickListener{
        fun sortListItemListener(sortedQueryBundle: Bundle)
    }


    override fun getTheme(): Int {
        return R.style.DialogTheme
    }


    /**
     * Builds the query handed to the host, with the keys long_short, startDate, endDate, field and
     * queryList that the restore block in onCreateView reads back.
     */
    private fun createSortBundle() : Bundle {
        val bundle = Bundle()
        // Only whole seconds are kept; the nanoseconds part of each Timestamp is dropped.
        startTimestamp?.let { bundle.putLong("startDate",it.seconds) }
        endTimestamp?.let { bundle.putLong("endDate",it.seconds) }
        val filterIndex = spinnerData.filterOptions.indexOf(binding.filterSpinner.text.toString())
         // Spinner text not among filterOptions falls back to the first firestoreFields entry, the
         // same field position 0 gives.
         val fieldName = if(filterIndex < 0) spinnerData.firestoreFields[0] else spinnerData.firestoreFields[filterIndex]
        bundle.putString("field",fieldName)
        if(binding.bothTrade.isChecked) {
            bundle.putString("long_short","Both")
        }
        else {
            val isLong = binding.longTrade.isChecked
            bundle.putString("long_short",if(isLong) "Long" else "Short")
        }
        // Position 0 sends no list, and an unknown position gets an empty list from
        // getUserSelectionList, so both become null below. Example: strategy chosen with A and B
        // selected gives field firestoreFields[5] and queryList [A, B].
        val queryList = if(filterIndex != 0) getUserSelectionList(filterIndex) else null

        //only add if non empty queryList
        bundle.putStringArrayList("queryList",if(queryList.isNullOrEmpty()) null else queryList)
        return bundle
    }

    /**
     * Maps a filterOptions position to that field's live selection list; any other position gets a
     * new empty list.
     */
    fun getUserSelectionList(filterIndex : Int) : ArrayList<String>{
        return when(filterIndex){
            1 -> sessionSelection
            2 -> segmentSelection
            3 -> tradeTypeSelection
            6 -> entryConSelection
            7 -> exitConSelection
            4 -> timeFrameSelection
            5 -> strategySelection
            else -> ArrayList<String>()
        }
    }

    /**
     * Opens the multi-choice dialog for the field at this filterOptions position, with its value
     * list and selection list. Position 0 clears the shown selection and hides Change, and any
     * other index does nothing.
     */
    fun onSpinnerClick(index : Int){

        when(index){
            0 -> {
                binding.filterLayout.helperText=""
                binding.change.visibility = View.INVISIBLE
            }
            1 -> {
                val sessionList = spinnerData.session.toTypedArray()
                showMultiChoiceDialog(sessionSelection,sessionList)
            }
            2 -> {
                val segmentList = spinnerData.segment.toTypedArray()
                showMultiChoiceDialog(segmentSelection,segmentList)
            }
            3 -> {
                val tradeTypeList = spinnerData.tradeType.toTypedArray()
                showMultiChoiceDialog(tradeTypeSelection,tradeTypeList)
            }
            4 -> {
                val timeFrameList = spinnerData.timeframe.toTypedArray()
                showMultiChoiceDialog(timeFrameSelection,timeFrameList)
            }
            5 -> {
                // The fixed strategies come first, then the names fetched into strategyDataList.
                val strategyList = (spinnerData.strategyList + strategyDataList.map { it.toString() }).toTypedArray()
                showMultiChoiceDialog(strategySelection,strategyList)
            }
            6 -> {
                val entryConList = spinnerData.entryCondition.toTypedArray()
                showMultiChoiceDialog(entryConSelection,entryConList)
            }
            7 -> {
                val exitConList = spinnerData.exitCondition.toTypedArray()
                showMultiChoiceDialog(exitConSelection,exitConList)
            }
        }
    }

    fun showMultiChoiceDialog(selectedItemList: ArrayList<String>,items : Array<String>) {
        // One flag per offered item, all false unless the saved selection contains that item.
        val checkedItems : BooleanArray = BooleanArray(items.size)

        //show saved selection
        if(!selectedItemList.isNullOrEmpty()){
            checkedItems.forEachIndexed { index, b ->
                checkedItems[index] = selectedItemList.contains(items[index])
            }
        }
        val builder : MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(myContext)


        // Checks change a copy, which only Ok stores in the shared selection list.
        val checkedList = ArrayList(selectedItemList)
        // Saved values that are not among the items, such as a restored strategy name not yet
        // fetched, stay in the copy and survive Ok. Newly checked items are appended in click
        // order after the saved ones.
        builder.setMultiChoiceItems(items,checkedItems
        ) { _, which, isChecked ->

            if(isChecked) {
            checkedList.add(items[which])
            }
            else if(items.contains(items[which])) {
                checkedList.remove(items[which])

            }

        }


        // The positive button closes the dialog in each branch, so more than ten checks discards
        // the edit and the user must reopen the dialog.
        builder.setPositiveButton("Ok"
        ) { dialog, which ->
            if(checkedList.size > 10) {
                // The stored selection stays as it was.
                showToastMsg("You can choose Max. 10 fields. Plz uncheck some fields")
            }
           else if(checkedList.isEmpty()) {
                // With nothing selected, the Change button is hidden and the helper text cleared.
                showLogMsg("Please select atleat on item")
                selectedItemList.clear()
                binding.filterLayout.helperText = ""
                binding.change.visibility = View.INVISIBLE
            }
            else {
                // The stored list is changed in place, so the list object that
                // getUserSelectionList returns holds the new values.
                selectedItemList.clear()
                selectedItemList.addAll(checkedList)
                val stringBuilder = StringBuilder()
                var selectedItems = "None"
                if(selectedItemList.isNotEmpty()){

                    // Joins with a comma and a space, so A and B show as "A, B".
                    for (i in selectedItemList.indices) {
                        stringBuilder.append(selectedItemList[i])
                        if (i !=  selectedItemList.size - 1) {
                            stringBuilder.append(", ")
                        }
                    }
                    selectedItems  = stringBuilder.toString()
                }

            binding.filterLayout.helperText=selectedItems
                binding.change.visibility = View.VISIBLE


            }


        }
        // Cancel discards the copy and leaves the stored selection unchanged.
        builder.setNegativeButton("Cancel")
        { dialog, which -> }

        builder.create().show()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is closed whenever its view is torn down, also after the state was saved for
        // a rotation, which then shows it again.
        dismissAllowingStateLoss()
    }

}
