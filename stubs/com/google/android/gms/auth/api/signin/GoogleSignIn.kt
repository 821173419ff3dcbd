// Stand-in for Google Sign-In: the device's Google account is the one the system properties
// google.account.email, google.account.name and google.account.id name; with no e-mail set,
// signing in fails with a message. Results come as play-services-tasks Tasks.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class GoogleSignInAccount(val id: String?, val email: String?, val displayName: String?) : Parcelable {
    /** The ID token's claims, as JSON: the Firebase Auth stand-in reads them back. */
    val idToken: String
        get() = JSONObject().put("sub", id).put("email", email).put("name", displayName).toString()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(email)
        dest.writeString(displayName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoogleSignInAccount> {
            override fun createFromParcel(source: Parcel) =
                GoogleSignInAccount(source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int) = arrayOfNulls<GoogleSignInAccount>(size)
        }
    }
}

class GoogleSignInOptions private constructor() {
    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}

class GoogleSignInClient internal constructor() {
    fun silentSignIn(): Task<GoogleSignInAccount> {
        val email = System.getProperty("google.account.email")
            ?: return Tasks.forException(IllegalStateException("No Google account on this device"))
        return Tasks.forResult(GoogleSignInAccount(System.getProperty("google.account.id") ?: email, email,
            System.getProperty("google.account.name")))
    }

    fun signOut(): Task<Void> = Tasks.forResult(null)
}

object GoogleSignIn {
    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient()
}
