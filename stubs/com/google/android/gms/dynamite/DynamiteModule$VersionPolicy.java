// Stand-in for Dynamite's module version policy, in the form Tag implements it.
package com.google.android.gms.dynamite;

import android.content.Context;

public interface DynamiteModule$VersionPolicy {
    Object selectModule(Context context, String moduleId, DynamiteModule$VersionPolicy$IVersions versions);
}
