// Stand-in for Firebase Authentication: a Google credential signs its account in as the current
// user, kept in memory until signOut. Results come as play-services-tasks Tasks.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseUser(val uid: String, val displayName: String?, val email: String?, val phoneNumber: String?)

class AuthResult(val user: FirebaseUser)

class AuthCredential(val idToken: String?)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?) = AuthCredential(idToken)
}

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    val uid: String?
        get() = currentUser?.uid

    /** The Google ID token carries the account's claims: sub (the user's id), email and name. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val claims = try {
            JSONObject(credential.idToken ?: "")
        } catch (e: Exception) {
            return Tasks.forException(IllegalArgumentException("The supplied auth credential is malformed."))
        }
        val user = FirebaseUser(claims.getString("sub"), claims.optString("name").ifEmpty { null },
            claims.optString("email").ifEmpty { null }, null)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
