/*
 * Decides at launch whether sign-in is needed. A current Firebase user skips the layout entirely.
 * Otherwise the button runs a two-step sign-in: first Google, then Firebase with the Google ID
 * token. MainActivity opens only when both steps succeed.
 */
package `in`.obnevel.tradingjournal.act

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.GoogleAuthProvider

import `in`.obnevel.tradingjournal.MainActivity
import `in`.obnevel.tradingjournal.MyApplication
import `in`.obnevel.tradingjournal.R

import kotlinx.coroutines.tasks.showToastMsg

/**
 * The launcher: a signed-in user goes straight on to MainActivity; anyone else signs in with the
 * device's Google account.
 */
class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (MyApplication.instance.auth.currentUser != null) {
            openMain()
            return
        }
        setContentView(R.layout.activity_login)
        findViewById<Button>(R.id.signIn)!!.setOnClickListener { signIn() }
    }

    private fun signIn() {
        // Listeners tied to this activity are dropped when it stops, so a result that arrives
        // later opens nothing. A failure in either step shows its exception message in a toast.
        GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_SIGN_IN).silentSignIn()
            .addOnSuccessListener(this) { account ->
                MyApplication.instance.auth.signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null))
                    .addOnSuccessListener(this) { openMain() }
                    .addOnFailureListener(this) { showToastMsg("Sign in failed: ${it.message}") }
            }
            .addOnFailureListener(this) { showToastMsg("Sign in failed: ${it.message}") }
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // come back here.
        finish()
    }
}
