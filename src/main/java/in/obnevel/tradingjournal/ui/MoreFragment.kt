/*
 * Builds the account screen, a list of actions plus the signed-in user's name, email and phone
 * number. onCreateView inflates the layout, attaches one click listener per row and fills the
 * profile fields from the current auth user, hiding any field that has no value. The actions are
 * logout, rating the app, bug reports, help chat, sharing, settings, feature requests and a
 * tutorial link, and each one hands off to another activity, app or URL. onResume sets the host's
 * action bar title each time the screen becomes visible.
 */
package `in`.obnevel.tradingjournal.ui

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.messaging.Store

import `in`.obnevel.tradingjournal.MainActivity
import `in`.obnevel.tradingjournal.MyApplication
import `in`.obnevel.tradingjournal.R
import `in`.obnevel.tradingjournal.act.LoginActivity
import `in`.obnevel.tradingjournal.act.SettingActivity
import `in`.obnevel.tradingjournal.cls.MyReference
import `in`.obnevel.tradingjournal.databinding.ActivityMoreBinding

import kotlinx.coroutines.tasks.openEmail
import kotlinx.coroutines.tasks.openUrl
import kotlinx.coroutines.tasks.showLogMsg
import kotlinx.coroutines.tasks.showToastMsg

class MoreFragment : Fragment() {

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMoreBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityMoreBinding.inflate(inflater, container, false)

        // Logout only runs from the YES button; NO just dismisses the dialog, so a stray tap
        // cannot sign the user out.
        binding.logOut.setOnClickListener {
            AlertDialog.Builder(requireActivity()).setMessage("Do you want to logout ?")
                .setPositiveButton("YES") { _, _ ->
                    logout()
                }
                .setNegativeButton("NO") { dialog, _ ->
                    dialog.dismiss()
                }.create()
                .show()

        }

        binding.rateUs.setOnClickListener {
            val appPackageName: String = requireActivity().packageName // getPackageName() from Context or Activity object
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                // This second startActivity is not guarded, so a device with neither a store app
                // nor a browser would still throw here.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }

        binding.bugReport.setOnClickListener {
            openEmail("Trading Journal Book app bug Report", "")
        }


        binding.needHelp.setOnClickListener {

            // Fetched before any package check, so the number is read even when no chat app turns
            // out to be installed.
            val number = Store.getInstance(context).adminData.adminNumber

            val pm = requireActivity().packageManager
            val intent = Intent(Intent.ACTION_MAIN)
            var isWhatsappBusinessInstalled = false

            // getPackageInfo throws NameNotFoundException for an absent package, so an empty catch
            // simply leaves the flag false.
            try {
                pm.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES)
                isWhatsappBusinessInstalled = true
            } catch (e: PackageManager.NameNotFoundException) {
            }

            var isWhatsappInstalled = false

            try {
                pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                isWhatsappInstalled = true
            } catch (e: PackageManager.NameNotFoundException) {
            }

            // The business package is checked first, so when both apps are installed the business
            // one is used.
            if (isWhatsappBusinessInstalled) {
                intent.component = ComponentName("com.whatsapp.w4b", "com.whatsapp.Conversation")
                // stripSeparators drops formatting characters, e.g. "+1 (555) 123-4567" becomes
                // "+15551234567". The chat id is then that number with the fixed suffix appended.
                intent.putExtra("jid", PhoneNumberUtils.stripSeparators(number) + "@s.whatsapp.net")
                startActivity(intent)
            } else if (isWhatsappInstalled) {

                intent.component = ComponentName("com.whatsapp", "com.whatsapp.Conversation")
                intent.putExtra("jid", PhoneNumberUtils.stripSeparators(number) + "@s.whatsapp.net")
                startActivity(intent)
            } else {
                showToastMsg("Whatsapp is not installed in this device")
            }
        }

        // Starts ACTION_SEND directly without a chooser, so the system decides how to pick among
        // the apps that accept plain text.
        binding.shareApp.setOnClickListener {
            val i = Intent(Intent.ACTION_SEND)
            i.type = "text/plain"
            i.putExtra(
                Intent.EXTRA_TEXT,
                "I am using this app to manage my Trading Journal .. Download now : ${MyReference.App_Url}"
            )
            startActivity(i)
        }

        binding.settingLayout.setOnClickListener {
            startActivity(Intent(context, SettingActivity::class.java))
        }

        binding.requestFeature.setOnClickListener {
            openEmail("New Feature Request", "Please suggest us for a new feature")
        }

        binding.profile.setOnClickListener {
        }

        // Any exception from opening the link is caught and printed, so a failed launch leaves the
        // user on this screen.
        binding.howToUse.setOnClickListener {
            try {
                openUrl("https://www.youtube.com/playlist?list=PLTmCpOTl9icjnNBPVRi0YNEoD2aeOP6dt")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // When no user is signed in, all three fields keep their layout defaults.
        val user = MyApplication.instance.auth.currentUser
        if (user != null) {
            val name: String? = user.displayName
            val email: String? = user.email
            val number: String? = user.phoneNumber

            showLogMsg("name $name , email $email, number $number")

            // A null or empty value hides its row with GONE, so it takes no space. A present value
            // is written as is, without formatting.
            if (number == null || number.isEmpty()) {
                showLogMsg("number is null")
                binding.userNumber.visibility = View.GONE
            } else {
                binding.userNumber.text = number
                showLogMsg("Number is not null")
            }
            // Email
            if (email == null || email.isEmpty()) {
                showLogMsg("email is null")
                binding.userEmail.visibility = View.GONE
            } else {
                binding.userEmail.text = email
            }

            // Name
            if (name == null || name.isEmpty()) {
                showLogMsg("name is null")
                binding.userName.visibility = View.GONE
            } else {
                binding.userName.text = name
            }
        }


        return binding.rootView
    }

    /**
     * Signs out of the app's auth at once, then signs out of the Google client. The jump to the
     * login screen waits for that second sign-out to finish.
     */
    private fun logout() {
        val googleSignInClient = GoogleSignIn.getClient(
            requireContext(),
            GoogleSignInOptions.DEFAULT_SIGN_IN
        )

        // sign out of all the clients
        MyApplication.instance.auth.signOut()
        // The listener is tied to the activity, so it is dropped if the activity stops before the
        // sign-out completes.
        googleSignInClient.signOut().addOnCompleteListener(
            requireActivity()
        ) {
            Toast.makeText(activity, "Logging out from google", Toast.LENGTH_SHORT).show()
            val intent = Intent(activity, LoginActivity::class.java)
            // CLEAR_TOP together with finishAffinity ends this task's activities, so Back cannot
            // return to the signed-in screens.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            requireActivity().finishAffinity()
        }

        // This runs right after the async sign-out is started, usually before the completion
        // listener. apply() clears the in-memory values at once and writes them to disk in the
        // background.
        val prefs: SharedPreferences =
            requireActivity().getSharedPreferences("MySavedData", Context.MODE_PRIVATE)
        prefs.edit().clear().apply()

    }

    /**
     * The unchecked cast requires a MainActivity host; any other host throws ClassCastException
     * here.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).supportActionBar?.title =
            requireContext().resources.getString(R.string.account)
    }

}
