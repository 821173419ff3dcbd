package `in`.obnevel.tradingjournal.journal

import android.net.Uri

import com.google.firebase.storage.UploadTask

// Upload of a single chart image into the slot given by position.
class UpdateJournalActivityUploadPhoto1(
    private val position: Int,
    private val activity: UpdateJournalActivity,
    private val id: Int
) :
    (Any?) -> Unit {
    /**
     * A position of 0 fills url1, and any other value fills url2. Ids 0 and the fallback fetch the
     * download URL and pass it to ids 1 and 2, which act the same. With null metadata or
     * reference nothing is saved; a failed URL fetch hides the progress and shows the error.
     */
    override fun invoke(result: Any?) {
        when(id) {
            0 -> {
                result as UploadTask.TaskSnapshot
                if(result.metadata!=null){
                    if(result.metadata!!.reference!=null){
                        val downloadUrl = result.metadata!!.reference!!.downloadUrl
                        downloadUrl.addOnSuccessListener { UpdateJournalActivityUploadPhoto1(position, activity, 1).invoke(it) }.addOnFailureListener(activity.onFailureListener(3))
                    }
                }
            }
            1 -> {
                result as Uri
                if(position==0)
                    activity.url1 = result.toString()
                else
                    activity.url2 = result.toString()
                activity.updateJournalData()
            }
            2 -> {
                result as Uri
                if(position==0)
                    activity.url1 = result.toString()
                else
                    activity.url2 = result.toString()
                activity.updateJournalData()
            }
            else -> {
                result as UploadTask.TaskSnapshot
                if(result.metadata!=null){
                    if(result.metadata!!.reference!=null){
                        val downloadUrl = result.metadata!!.reference!!.downloadUrl
                        downloadUrl.addOnSuccessListener { UpdateJournalActivityUploadPhoto1(position, activity, 2).invoke(it) }.addOnFailureListener(activity.onFailureListener(4))
                    }
                }
            }
        }
    }
}
