/*
 * Runs the first half of uploading both chart images from bytes. Step 0 takes the finished first
 * upload and fetches its download URL. Step 1, or any id other than 0, stores that URL as url1 and
 * uploads byteArray as a new chart image, handing the result to step 4 of
 * UpdateJournalActivityLoadJournalData1, which sets url2 and saves the journal.
 */
package `in`.obnevel.tradingjournal.journal

import android.net.Uri

import com.google.firebase.storage.UploadTask

// Uploads of both chart images, the step to run is chosen by id.
class UpdateJournalActivityUploadBothPhoto1(
    private val activity: UpdateJournalActivity,
    private val byteArray: ByteArray?,
    private val id: Int
    ) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when(id) {
            0 -> {
                result as UploadTask.TaskSnapshot
                if(result.metadata!=null){
                    if(result.metadata!!.reference!=null){
                        val downloadUrl = result.metadata!!.reference!!.downloadUrl
                        downloadUrl.addOnSuccessListener { UpdateJournalActivityUploadBothPhoto1(activity, byteArray, 1).invoke(it) }.addOnFailureListener(activity.onFailureListener(9))
                    }
                }
            }
            else -> {
                result as Uri
                activity.url1 = result.toString()
                // byteArray must be non-null here, and the instance built for step 1 carries the
                // same array that was given to step 0.
                activity.newChartImage()
                    .putBytes(byteArray!!)
                    .addOnSuccessListener { UpdateJournalActivityLoadJournalData1(activity, 4).invoke(it) }
                    .addOnFailureListener(activity.onFailureListener(10))
            }
        }
    }
}
