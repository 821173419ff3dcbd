// Stand-in for the app set ID types zzb builds: plain holders of what it reads.
package com.google.android.gms.appset

class zza(val appSetId: String?, val scope: String?)

class zzc(val debugMessage: String?, val errorCode: Int)
