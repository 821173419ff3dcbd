/*
 * Edits one journal document. onCreate fills the dropdowns and wires each button to
 * UpdateJournalActivityClickListener with its own code. It then starts two parallel Firestore
 * reads, the trade and the strategy list, behind a progress dialog. The gallery launcher is
 * registered as a property, before onCreate, as the Activity Result API requires. Its result fills
 * imageUri1 or imageUri2. The fields below are the state that the listener classes share with this
 * activity.
 */
package `in`.obnevel.tradingjournal.journal

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.google.firebase.Timestamp

import `in`.obnevel.tradingjournal.MyApplication
import `in`.obnevel.tradingjournal.R
import `in`.obnevel.tradingjournal.cls.MyReference
import `in`.obnevel.tradingjournal.cls.SpinnerData
import `in`.obnevel.tradingjournal.databinding.UpdateJournalBinding

import io.grpc.okhttp.internal.framed.Settings

/**
 * Edits the trade whose document id the intent's "id" carries, with its two chart images. The
 * listener classes beside this one do the work; Save uploads the newly picked images, then writes
 * the form.
 */
class UpdateJournalActivity : AppCompatActivity() {
    lateinit var binding: UpdateJournalBinding
    /**
     * The document id from the intent; the !! in onCreate throws if the "id" extra is absent.
     */
    lateinit var dataId: String
    /**
     * Saved as entryDate and exitDate; a null is written as a null field value.
     */
    var tradeDate: Timestamp? = null
    var exitDate: Timestamp? = null
    var createdAt: Timestamp? = null
    /**
     * Download addresses of the two chart images. listOfNotNull drops a null one, so with only
     * url2 set, chartImages holds one element, url2, at index 0.
     */
    var url1: String? = null
    var url2: String? = null
    /**
     * Images picked in this session and not yet uploaded; Save branches on which of them are set.
     */
    var imageUri1: Uri? = null
    var imageUri2: Uri? = null
    var isFirstDoc = true
    /**
     * Rebuilt from the on-screen rows on every save, replacing whatever they held before.
     */
    var entryList = ArrayList<String>()
    var exitList = ArrayList<String>()
    /**
     * Maps a strategy name to its id; a name that isn't a key is saved with strategyId "NA".
     */
    val strategyList = HashMap<String, String>()
    val strategyNameList = ArrayList<String>()
    private val spinnerData = SpinnerData()
    private var progressDialog: AlertDialog? = null

    // The gallery pick fills slot 1 or slot 2, as isFirstDoc says.
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        // A cancelled pick, or one without a data URI, changes nothing, so the slot keeps its
        // previous image.
        if (result.resultCode == RESULT_OK && uri != null) {
            if (isFirstDoc) {
                imageUri1 = uri
                // Only the preview is shown now; the upload waits until Save.
                Glide.with(this).load(uri).placeholder(application.circularProgressDrawable()).into(binding.doc1)
                binding.close1.visibility = View.VISIBLE
            } else {
                imageUri2 = uri
                Glide.with(this).load(uri).placeholder(application.circularProgressDrawable()).into(binding.doc2)
                binding.close2.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UpdateJournalBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        dataId = intent.getStringExtra("id")!!
        setChoices(binding.sessionSpinner, spinnerData.session)
        setChoices(binding.segmentSpinner, spinnerData.segment)
        setChoices(binding.tradeTypeSpinner, spinnerData.tradeType)
        setChoices(binding.timeframeSpinner, spinnerData.timeframe)
        // The strategy dropdown's adapter receives strategyNameList itself, which is still empty
        // at this point.
        setChoices(binding.strategySpinner, strategyNameList)
        setChoices(binding.entryConditionSpinner, spinnerData.entryCondition)
        setChoices(binding.exitConditionSpinner, spinnerData.exitCondition)
        // Every listener gets this activity and a distinct int; one class serves all twelve views.
        binding.entryDate.setOnClickListener(UpdateJournalActivityClickListener(this, 0))
        binding.exitDate.setOnClickListener(UpdateJournalActivityClickListener(this, 10))
        binding.addExit.setOnClickListener(UpdateJournalActivityClickListener(this, 1))
        binding.addEntry.setOnClickListener(UpdateJournalActivityClickListener(this, 11))
        binding.delete1.setOnClickListener(UpdateJournalActivityClickListener(this, 2))
        binding.delete2.setOnClickListener(UpdateJournalActivityClickListener(this, 3))
        binding.add1.setOnClickListener(UpdateJournalActivityClickListener(this, 4))
        binding.add2.setOnClickListener(UpdateJournalActivityClickListener(this, 5))
        binding.close1.setOnClickListener(UpdateJournalActivityClickListener(this, 6))
        binding.close2.setOnClickListener(UpdateJournalActivityClickListener(this, 7))
        binding.doc1.setOnClickListener(UpdateJournalActivityClickListener(this, 8))
        binding.doc2.setOnClickListener(UpdateJournalActivityClickListener(this, 9))

        // Both reads below start at once under this dialog and neither waits for the other, so
        // they may finish in either order. Code 0 handles the trade document and code 1 the
        // strategy snapshot.
        showProgressDialog()
        val firestore = MyApplication.instance.firebaseFirestore
        firestore.collection(MyReference.JOURNAL_ROOT).document(dataId).get()
            .addOnSuccessListener { UpdateJournalActivityLoadJournalData1(this, 0).invoke(it) }
            .addOnFailureListener(onFailureListener(0))
        firestore.collection(MyReference.STRATEGY_ROOT).get()
            .addOnSuccessListener { UpdateJournalActivityLoadJournalData1(this, 1).invoke(it) }
            .addOnFailureListener(onFailureListener(1))
    }

    private fun setChoices(view: AutoCompleteTextView, choices: List<String>) {
        view.setAdapter(ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, choices))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.update_journal, menu)
        return true
    }

    /**
     * Save: the new images are uploaded first, and each upload chain ends in updateJournalData().
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item falls through to the default handling.
        if (item.itemId != R.id.save) return super.onOptionsItemSelected(item)
        showProgressDialog()
        val uri1 = imageUri1
        val uri2 = imageUri2
        // With no new image the form is written at once, keeping url1 and url2 unchanged.
        if (uri1 == null && uri2 == null) {
            updateJournalData()
        } else if (uri2 == null) {
            // uri1 is set here, because the both-null case was handled above; the !! only restates
            // that for the compiler.
            newChartImage().putFile(uri1!!)
                .addOnSuccessListener { UpdateJournalActivityUploadPhoto1(0, this, 0).invoke(it) }
                .addOnFailureListener(onFailureListener(3))
        } else if (uri1 == null) {
            // Only the second image is new, so it alone is uploaded, with listener code 3 and
            // failure code 4.
            newChartImage().putFile(uri2)
                .addOnSuccessListener { UpdateJournalActivityUploadPhoto1(1, this, 3).invoke(it) }
                .addOnFailureListener(onFailureListener(4))
        } else if (uri2.scheme == "content") {
            // use closes the stream even if reading throws; a null stream from the resolver fails
            // at the !!.
            val bytes = contentResolver.openInputStream(uri2)!!.use { it.readBytes() }
            newChartImage().putFile(uri1)
                .addOnSuccessListener { UpdateJournalActivityUploadBothPhoto1(this, bytes, 0).invoke(it) }
                .addOnFailureListener(onFailureListener(8))
        } else {
            // Both images are new but the second is not a content URI; only uri1 is uploaded here,
            // with listener code 8.
            newChartImage().putFile(uri1)
                .addOnSuccessListener { UpdateJournalActivityLoadJournalData1(this, 8).invoke(it) }
                .addOnFailureListener(onFailureListener(6))
        }
        // True marks Save as handled, whichever branch ran.
        return true
    }

    /**
     * Each call makes a new reference under chartImages, named from the current time in
     * milliseconds with a .jpg ending.
     */
    fun newChartImage() = MyApplication.instance.storage.reference.child("chartImages")
        .child(System.currentTimeMillis().toString() + ".jpg")

    /** Writes the form to the trade's document; chartImages holds url1 and url2 when set. */
    fun updateJournalData() {
        // Rows are read in screen order, so entryList keeps the order the user sees.
        entryList = rowTexts(binding.entryLayoutList)
        exitList = rowTexts(binding.exitLayoutList)
        val strategyName = binding.strategySpinner.text.toString()
        // One switch drives both the boolean "long" and the longShort text, so the two always
        // agree.
        val isLong = binding.buyButton.isChecked
        val data = hashMapOf<String, Any?>(
            "entryDate" to tradeDate,
            "exitDate" to exitDate,
            "symbol" to binding.symbol.text.toString(),
            "long" to isLong,
            MyReference.Journal.TRADETYPE_FIELD to if (isLong) "Long" else "Short",
            "entryNotes" to binding.entryNote.text.toString(),
            "exitNotes" to binding.exitNote.text.toString(),
            "remarks" to binding.remark.text.toString(),
            MyReference.Journal.BROKERAGE_FIELD to (binding.brokerage.text.toString().toDoubleOrNull() ?: 0.0),
            "session" to binding.sessionSpinner.text.toString(),
            "segment" to binding.segmentSpinner.text.toString(),
            "tradeType" to binding.tradeTypeSpinner.text.toString(),
            "timeFrame" to binding.timeframeSpinner.text.toString(),
            "strategyName" to strategyName,
            "strategyId" to (strategyList[strategyName] ?: "NA"),
            "entryCondition" to binding.entryConditionSpinner.text.toString(),
            "exitCondition" to binding.exitConditionSpinner.text.toString(),
            "entryList" to entryList,
            "exitList" to exitList,
            "chartImages" to listOfNotNull(url1, url2)
        )
        // update() changes only the listed fields, leaving createdAt as stored, and fails if the
        // document no longer exists; success goes to listener code 2.
        MyApplication.instance.firebaseFirestore.collection(MyReference.JOURNAL_ROOT).document(dataId)
            .update(data)
            .addOnSuccessListener { UpdateJournalActivityLoadJournalData1(this, 2).invoke(it) }
            .addOnFailureListener(onFailureListener(2))
    }

    /**
     * Every child row must hold a rowText EditText, or the !! throws.
     */
    private fun rowTexts(list: LinearLayout) =
        (0 until list.childCount).mapTo(ArrayList()) { list.getChildAt(it).findViewById<EditText>(R.id.rowText)!!.text.toString() }

    /**
     * Entry rows pass 1 and exit rows pass 0 to their remove listener.
     */
    fun addEntryView(text: String?) = addRow(binding.entryLayoutList, text, 1)

    fun addExitView(text: String?) = addRow(binding.exitLayoutList, text, 0)

    private fun addRow(list: LinearLayout, text: String?, classId: Int) {
        // Inflated against list without attaching, so the row gets list's layout params; addView
        // then appends it at the end.
        val row = layoutInflater.inflate(R.layout.item_entry, list, false)
        // A null text leaves the field empty.
        row.findViewById<EditText>(R.id.rowText)!!.setText(text)
        row.findViewById<View>(R.id.rowRemove)!!.setOnClickListener(UpdateJournalActivityRemoveViewListener(this, row, classId))
        list.addView(row)
    }

    fun showProgressDialog() {
        // Loading and Save both call this; the check stops a second dialog from stacking over one
        // already shown.
        if (progressDialog?.isShowing == true) return
        progressDialog = Settings(this).setView().create()
        // Not cancelable, so Back and outside taps cannot dismiss it while a read or upload runs.
        progressDialog!!.setCancelable(false)
        progressDialog!!.show()
    }

    fun hideProgressbarDialog() {
        // Does nothing when no dialog exists or it is already gone.
        if (progressDialog?.isShowing == true) progressDialog!!.dismiss()
    }

    /**
     * Pairs this activity with a numeric code in the failure listener class; each call site passes
     * its own code.
     */
    fun onFailureListener(id: Int) = UpdateJournalActivityFailureListener(this, id)
}

/** A started spinner, shown while an image loads. */
fun Application.circularProgressDrawable(): CircularProgressDrawable {
    // Each call builds a new drawable, so previews never share one animation.
    val drawable = CircularProgressDrawable(this)
    // Both sizes are in pixels, not dp, so the spinner looks smaller on denser screens.
    drawable.strokeWidth = 5f
    drawable.centerRadius = 30f
    // Started here, because a CircularProgressDrawable does not animate until start() is called.
    drawable.start()
    return drawable
}
