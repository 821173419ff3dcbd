/*
 * Implements several library interfaces in one class, with the integer $r8$classId, fixed at
 * construction, choosing the behavior. zza returns a value from zzow, zzre, zzpd, zzrw, zzqz or
 * zzrl depending on that id. construct returns a new ArrayDeque for id 17 and a LinkedHashMap
 * otherwise. then only logs a failed task, and the log store methods keep nothing.
 */
package io.valnetra;

import android.animation.ValueAnimator;
import android.util.Log;

import com.google.android.gms.internal.measurement.zzow;
import com.google.android.gms.internal.measurement.zzpd;
import com.google.android.gms.internal.measurement.zzqz;
import com.google.android.gms.internal.measurement.zzre;
import com.google.android.gms.internal.measurement.zzrl;
import com.google.android.gms.internal.measurement.zzrw;
import com.google.android.gms.measurement.internal.zzfx;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.metadata.FileLogStore;
import com.google.gson.internal.ObjectConstructor;
import com.otaliastudios.zoom.OverZoomRangeProvider;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;

public final class Link implements zzfx, Continuation, FileLogStore, ObjectConstructor, OverZoomRangeProvider {
    /**
     * Read by zza and construct to pick a branch; then and the log store methods ignore it.
     */
    public final int $r8$classId;

    public Link(int classId) {
        this.$r8$classId = classId;
    }

    @Override // com.google.android.gms.measurement.internal.zzfx
    public Object zza() {
        int i = this.$r8$classId;
        // Ids 1 and 2 cast the call's result to int and box it as Integer, while ids 3 to 5 box
        // theirs as Long.
        if (i == 1) {
            return Integer.valueOf((int) zzow.zzl());
        } else if (i == 2) {
            return Integer.valueOf((int) zzow.zzi());
        } else {
            if (i == 3) {
                return Long.valueOf(zzow.zzaq());
            }
            if (i == 4) {
                return Long.valueOf(zzow.zzax());
            }
            if (i == 5) {
                return Long.valueOf(zzow.zzbb());
            }
            // Ids 6 through 10 map in turn to zzre.zza, zzpd.zze, zzrw.zzc, zzrw.zzb and zzqz.zzc;
            // any other id, such as 0 or a negative value, falls through to zzrl.zzj.
            return i != 6 ? i != 7 ? i != 8 ? i != 9 ? i != 10 ? zzrl.zzj() : zzqz.zzc() : zzrw.zzb() : zzrw.zzc() : zzpd.zze() : zzre.zza();
        }
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        // Every id except 17 gets an insertion-ordered map, and each call returns a new empty
        // container.
        return this.$r8$classId != 17 ? new LinkedHashMap() : new ArrayDeque();
    }

    /**
     * Fixes the id at 12, which reaches the zzrl.zzj branch of zza and the LinkedHashMap branch of
     * construct.
     */
    public Link(int[] iArr, ValueAnimator valueAnimator) {
        this.$r8$classId = 12;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Both paths return null; only a failed task adds an error log carrying the task's
        // exception.
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
            return null;
        }
        return null;
    }

    @Override // com.google.firebase.crashlytics.internal.metadata.FileLogStore
    public void closeLogFile() {
    }

    @Override // com.google.firebase.crashlytics.internal.metadata.FileLogStore
    public void writeToLog(String message, long timestamp) {
    }

    /**
     * Writes are discarded and closing does nothing, so this reports no stored log as null.
     */
    @Override // com.google.firebase.crashlytics.internal.metadata.FileLogStore
    public String getLogAsString() {
        return null;
    }
}
