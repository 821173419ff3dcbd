/*
 * Handles clicks on the journal-update screen. The classId fixed at construction picks one action
 * for each listener instance. The date and time pickers write a Timestamp to the activity and a
 * readable string to the matching field. The chart-image delete actions remove the stored object,
 * then clear that slot's URL, reset its views and remove the URL from the journal document's
 * chartImages array. Other branches launch the gallery picker, clear an unsaved image, open the
 * image full screen, or add entry and exit rows, with all state kept on the activity.
 */
package `in`.obnevel.tradingjournal.journal

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import `in`.obnevel.tradingjournal.MyApplication
import `in`.obnevel.tradingjournal.R
import `in`.obnevel.tradingjournal.act.ImageActivity
import `in`.obnevel.tradingjournal.cls.MyReference
import `in`.obnevel.tradingjournal.ui.DashboardFragmentSuccessListener
import java.util.Calendar
import kotlinx.coroutines.tasks.getReadableDate
import kotlinx.coroutines.tasks.showErrorMsg

class UpdateJournalActivityClickListener(private val activity: UpdateJournalActivity,private val classId: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(classId){
            0->{
                val c=Calendar.getInstance()
                val year=c.get(Calendar.YEAR)
                val month=c.get(Calendar.MONTH)
                val day=c.get(Calendar.DAY_OF_MONTH)
                val hour=c.get(Calendar.HOUR_OF_DAY)
                val minute=c.get(Calendar.MINUTE)
                // Both pickers start at the current date and time, and the time dialog opens only
                // after a date is chosen; the false argument gives a 12-hour clock.
                DatePickerDialog(activity,{ _,y,m,d->
                    val cal= Calendar.getInstance()
                    TimePickerDialog(activity,{ _,h,min->
                        cal.set(y,m,d,h,min)
                        val timestamp=cal.time
                        activity.tradeDate=Timestamp(timestamp)
                        activity.binding.entryDate.setText(timestamp.getReadableDate())
                    },hour,minute,false).show()
                },year,month,day).show()
            }
            1->{
                activity.addExitView(null)
            }
            2->{
                val url1=activity.url1
                // Only an image that already has a URL is deleted; with no URL the click does
                // nothing.
                if(url1!=null)
                {
                    activity.showProgressDialog()
                    // storage object name: download URL without bucket prefix and query
                    var imageId=url1.replace("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/chartImages%2F","")
                    imageId=imageId.substring(0,imageId.indexOf("?"))
                    MyApplication.instance.storage.reference.child("chartImages").child(imageId).delete()
                        .addOnSuccessListener(
                            DashboardFragmentSuccessListener({
                                // Local state is reset only after the storage delete succeeds; the
                                // URL is then removed from the chartImages array, and arrayRemove
                                // drops every element equal to url1.
                                activity.hideProgressbarDialog()
                                activity.url1=null
                                activity.binding.doc1.setImageResource(R.drawable.chart)
                                activity.binding.delete1.visibility=View.GONE
                                activity.binding.add1.visibility=View.VISIBLE
                                MyApplication.instance.firebaseFirestore.collection(MyReference.JOURNAL_ROOT).document(activity.dataId)
                                    .update("chartImages",FieldValue.arrayRemove(url1))
                            },
                                7
                            )
                        ).addOnFailureListener{
                            // On failure the slot keeps its URL and image, so the delete can be
                            // tried again.
                            showErrorMsg()
                            activity.hideProgressbarDialog()
                        }
                }
            }
            3->
            {
                val url2=activity.url2
                if(url2!=null)
                {
                    activity.showProgressDialog()
                    // storage object name: download URL without bucket prefix and query
                    var imageId=url2.replace("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/chartImages%2F","")
                    imageId=imageId.substring(0,imageId.indexOf("?"))
                    MyApplication.instance.storage.reference.child("chartImages").child(imageId).delete()
                        .addOnSuccessListener(
                            DashboardFragmentSuccessListener({
                                activity.hideProgressbarDialog()
                                activity.url2=null
                                activity.binding.doc2.setImageResource(R.drawable.chart)
                                activity.binding.delete2.visibility=View.GONE
                                activity.binding.add2.visibility=View.VISIBLE
                                MyApplication.instance.firebaseFirestore.collection(MyReference.JOURNAL_ROOT).document(activity.dataId)
                                    .update("chartImages",FieldValue.arrayRemove(url2))
                            },
                                4
                            )
                        ).addOnFailureListener {
                            showErrorMsg()
                            activity.hideProgressbarDialog()
                        }
                }
            }
            4->{
                // This flag is the only difference between cases 4 and 5, and it must be set
                // before launch because the picked image comes back later through resultLauncher.
                activity.isFirstDoc=true
                val intent=Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                // Read-URI permission lets the activity read the content URI of the picked image.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.resultLauncher.launch(intent)
            }
            5->{
                activity.isFirstDoc=false
                val intent=Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.resultLauncher.launch(intent)
            }
            6->{
                // Clears the chosen image and URL without touching storage or the journal
                // document, and hides the close button.
                activity.binding.doc1.setImageResource(R.drawable.chart)
                activity.imageUri1=null
                activity.url1=null
                activity.binding.close1.visibility=View.INVISIBLE
            }
            7->{
                activity.binding.doc2.setImageResource(R.drawable.chart)
                activity.imageUri2=null
                activity.url2=null
                activity.binding.close2.visibility=View.INVISIBLE
            }
            8->{
                // The full-screen viewer opens only when the slot has a URL, which is passed in
                // the "url" extra.
                if(activity.url1!=null)
                {
                    val intent=Intent(activity, ImageActivity::class.java)
                    intent.putExtra("url",activity.url1)
                    activity.startActivity(intent)
                }
            }
            9->{
                if(activity.url2!=null)
                {
                    val intent=Intent(activity, ImageActivity::class.java)
                    intent.putExtra("url",activity.url2)
                    activity.startActivity(intent)
                }
            }
            10->{
                val c=Calendar.getInstance()
                val year=c.get(Calendar.YEAR)
                val month=c.get(Calendar.MONTH)
                val day=c.get(Calendar.DAY_OF_MONTH)
                val hour=c.get(Calendar.HOUR_OF_DAY)
                val minute=c.get(Calendar.MINUTE)
                DatePickerDialog(activity,{ _,y,m,d->
                    val cal= Calendar.getInstance()
                    TimePickerDialog(activity,{ _,h,min->
                        cal.set(y,m,d,h,min)
                        val timestamp=cal.time
                        // Same flow as case 0, but it sets the exit timestamp and the exit field.
                        activity.exitDate=Timestamp(timestamp)
                        activity.binding.exitDate.setText(timestamp.getReadableDate())
                    },hour,minute,false).show()
                },year,month,day).show()
            }
            else->{
                // Any classId outside 0 to 10 adds an entry row.
                activity.addEntryView(null)
            }
        }
    }
}
