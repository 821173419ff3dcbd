/*
 * Handles the Firebase callbacks for the journal edit screen, choosing the step by id, so one
 * class can serve as the listener for several operations. Step 0 fills the form from a loaded
 * journal document, step 1 collects strategies, and step 2 confirms a save. The fallback step
 * takes a finished first upload and fetches its download URL for step 7. Step 7 stores url1 and
 * uploads imageUri2, and step 6 passes that upload's URL to step 5, which stores url2 and saves.
 * Step 4 feeds step 3 the same way and ends the byte upload chain started by
 * UpdateJournalActivityUploadBothPhoto1, while every step keeps its state on the activity and
 * moves on by building a new instance with the next id.
 */
package `in`.obnevel.tradingjournal.journal

import android.net.Uri
import android.view.View

import com.bumptech.glide.Glide
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.storage.UploadTask

import `in`.obnevel.tradingjournal.cls.JournalData
import `in`.obnevel.tradingjournal.cls.StrategyData

import kotlinx.coroutines.tasks.getReadableDate
import kotlinx.coroutines.tasks.showToastMsg

// Callbacks of UpdateJournalActivity, the step to run is chosen by id.
class UpdateJournalActivityLoadJournalData1(
    private val activity: UpdateJournalActivity,
    private val id: Int
) :
    (Any?) -> Unit {
    /**
     * Each branch casts result to what its caller delivers: a DocumentSnapshot for 0, a
     * QuerySnapshot for 1, a Uri for 3, 5 and 7, and an upload TaskSnapshot for 4, 6 and the
     * fallback, while 2 ignores it.
     */
    override fun invoke(result: Any?) {
        when(id) {
            0 -> {
                val doc = result as DocumentSnapshot?
                activity.hideProgressbarDialog()
                // A null snapshot, a missing document or a null mapping leaves the form untouched,
                // but the progress dialog above is hidden in every case.
                if (doc != null) {
                    if (doc.exists()) {
                        val jdata = doc.toObject(JournalData::class.java)
                        if (jdata != null) {
                            // The document key is copied onto the mapped object's id.
                            jdata.id = doc.id
                            activity.createdAt = jdata.createdAt
                            activity.binding.entryDate.setText(getReadableDate(jdata.entryDate.toDate()))
                            activity.binding.exitDate.setText(getReadableDate(jdata.exitDate?.toDate()))
                            activity.binding.symbol.setText(jdata.symbol)
                            if (jdata.isLong) {
                                activity.binding.buyButton.isChecked = true
                            } else
                                activity.binding.sellButton.isChecked = true
                            activity.binding.entryNote.setText(jdata.entryNotes)
                            activity.binding.exitNote.setText(jdata.exitNotes)
                            activity.binding.remark.setText(jdata.remarks)
                            activity.binding.brokerage.setText(jdata.brokerage.toString())
                            // The activity's lists take the stored lists first, then one view is
                            // added for each entry and each exit, in stored order.
                            activity.entryList = jdata.entryList
                            activity.exitList = jdata.exitList
                            activity.tradeDate = jdata.entryDate
                            activity.exitDate = jdata.exitDate
                            for (entry in jdata.entryList)
                                activity.addEntryView(entry)
                            for (exit in jdata.exitList)
                                activity.addExitView(exit)
                            if (jdata.chartImages.isNotEmpty()) {
                                // The first image goes to the first slot, every later one to the second
                                var i = 0
                                // With three URLs, url1 gets the first and url2 ends as the third,
                                // because the second is overwritten.
                                for (url in jdata.chartImages) {
                                    if (i == 0) {
                                        activity.url1 = url
                                        Glide.with(activity.applicationContext).load(url)
                                            .placeholder(activity.application.circularProgressDrawable())
                                            .into(activity.binding.doc1)
                                        // Each filled slot swaps its add button for delete, and
                                        // with a single image the second slot's buttons are left
                                        // as they were.
                                        activity.binding.add1.visibility = View.GONE
                                        activity.binding.delete1.visibility = View.VISIBLE
                                    } else {
                                        activity.url2 = url
                                        Glide.with(activity.applicationContext).load(url)
                                            .placeholder(activity.application.circularProgressDrawable())
                                            .into(activity.binding.doc2)
                                        activity.binding.add2.visibility = View.GONE
                                        activity.binding.delete2.visibility = View.VISIBLE
                                    }
                                    i++
                                }
                            } else {
                                // With no stored images, both slots offer add and hide delete.
                                activity.binding.add1.visibility = View.VISIBLE
                                activity.binding.add2.visibility = View.VISIBLE
                                activity.binding.delete1.visibility = View.GONE
                                activity.binding.delete2.visibility = View.GONE
                            }
                            // Passing false to setText fills each dropdown field without running
                            // its filter.
                            activity.binding.sessionSpinner.setText(jdata.session, false)
                            activity.binding.segmentSpinner.setText(jdata.segment, false)
                            activity.binding.tradeTypeSpinner.setText(jdata.tradeType, false)
                            activity.binding.timeframeSpinner.setText(jdata.timeFrame, false)
                            activity.binding.strategySpinner.setText(jdata.strategyName, false)
                            activity.binding.entryConditionSpinner.setText(jdata.entryCondition, false)
                            activity.binding.exitConditionSpinner.setText(jdata.exitCondition, false)
                        }
                    }
                }
            }
            1 -> {
                val snapshot = result as QuerySnapshot?
                activity.hideProgressbarDialog()
                if(snapshot!=null){
                    if(!snapshot.isEmpty) {
                        for (doc in snapshot) {
                            val sdata =doc.toObject(StrategyData::class.java)

                            sdata.id=doc.id
                            // The map is keyed by name, so a duplicate name keeps the last
                            // document id while the name list gets one entry per document, and
                            // both are appended to whatever they already hold.
                            activity.strategyList.put(sdata.strategyName,doc.id)
                            activity.strategyNameList.add(sdata.strategyName)
                        }
                    }
                }
            }
            2 -> {
                activity.hideProgressbarDialog()
                showToastMsg("Journal Updated")
            }
            3 -> {
                // Steps 3 and 5 do the same work, setting url2 and then saving, and each ends a
                // different upload chain.
                result as Uri
                activity.url2 = result.toString()
                activity.updateJournalData()
            }
            4 -> {
                result as UploadTask.TaskSnapshot
                if(result.metadata!=null){
                    val downloadUrl = result.metadata!!.reference!!.downloadUrl
                    // A successful URL fetch runs step 3 on a new instance, and a failure goes to
                    // the activity's listener with code 5.
                    downloadUrl.addOnSuccessListener { UpdateJournalActivityLoadJournalData1(activity, 3).invoke(it) }.addOnFailureListener(activity.onFailureListener(5))
                }
            }
            5 -> {
                result as Uri
                activity.url2 = result.toString()
                activity.updateJournalData()
            }
            6 -> {
                result as UploadTask.TaskSnapshot
                if(result.metadata!=null){
                    val downloadUrl = result.metadata!!.reference!!.downloadUrl
                    // A successful fetch of the second image's URL goes to step 5, which saves.
                    downloadUrl.addOnSuccessListener { UpdateJournalActivityLoadJournalData1(activity, 5).invoke(it) }.addOnFailureListener(activity.onFailureListener(7))
                }
            }
            7 -> {
                result as Uri
                activity.url1 = result.toString()
                // imageUri2 must be set here. The second upload starts only after the first URL is
                // known, so url1 is already set when step 5 saves.
                activity.newChartImage()
                    .putFile(activity.imageUri2!!)
                    .addOnSuccessListener { UpdateJournalActivityLoadJournalData1(activity, 6).invoke(it) }
                    .addOnFailureListener(activity.onFailureListener(12))
            }
            else -> {
                // The fallback, reached with ids such as 8, passes the first upload's URL to step
                // 7 and needs both metadata and reference to be non-null.
                result as UploadTask.TaskSnapshot
                if(result.metadata!=null){
                    if(result.metadata!!.reference!=null){
                        val downloadUrl = result.metadata!!.reference!!.downloadUrl
                            downloadUrl.addOnSuccessListener { UpdateJournalActivityLoadJournalData1(activity, 7).invoke(it) }.addOnFailureListener(activity.onFailureListener(11))
                    }
                }
            }
        }
    }
}
