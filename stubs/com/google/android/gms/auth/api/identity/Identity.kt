// Stand-in for the Identity API's request and result types zzb builds: plain holders of what it reads.
package com.google.android.gms.auth.api.identity

import android.accounts.Account
import android.app.PendingIntent
import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope

/**
 * In this stub it is a plain holder, not parcelable, unlike the real request, which can be written
 * to a Parcel.
 */
class AuthorizationRequest(
    val requestedScopes: List<Scope>?, val serverClientId: String?, val isOfflineAccessRequested: Boolean,
    val isIdTokenRequested: Boolean, val account: Account?, val hostedDomain: String?, val sessionId: String?,
    val isForceCodeForRefreshToken: Boolean, val resourceParameters: Bundle?
)

class AuthorizationResult(
    val serverAuthCode: String?, val accessToken: String?, val idToken: String?, val grantedScopes: List<String>?,
    val googleSignInAccount: GoogleSignInAccount?, val pendingIntent: PendingIntent?
)

class BeginSignInResult(val pendingIntent: PendingIntent?)

class GetPhoneNumberHintIntentRequest(val theme: Int)
