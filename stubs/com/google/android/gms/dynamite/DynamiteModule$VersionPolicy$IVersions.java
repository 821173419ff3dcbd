// Stand-in for Dynamite's module versions lookup: zza the local version, zzb the remote one.
package com.google.android.gms.dynamite;

import android.content.Context;

public interface DynamiteModule$VersionPolicy$IVersions {
    int zza(Context context, String moduleId);

    int zzb(Context context, String moduleId, boolean forceStaging);
}
