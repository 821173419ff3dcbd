/*
 * Implements several library callbacks in one class, with $r8$classId choosing the result where a
 * method has more than one. selectModule looks up a local and a remote module version and packs
 * both, plus which one is preferred, into a MemorySizeCalculator's fields. get returns a zzjw over
 * a new single-thread executor for id 12 and an UptimeClock otherwise. zza returns a value from
 * the measurement classes chosen by id, and create wraps a new SHA-256 digest for a pool.
 */
package io.valnetra;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator$PoolableDigestContainer;
import com.bumptech.glide.util.pool.FactoryPools$Factory;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.dynamite.DynamiteModule$VersionPolicy;
import com.google.android.gms.dynamite.DynamiteModule$VersionPolicy$IVersions;
import com.google.android.gms.internal.measurement.zzor;
import com.google.android.gms.internal.measurement.zzow;
import com.google.android.gms.internal.measurement.zzpi;
import com.google.android.gms.internal.measurement.zzpp;
import com.google.android.gms.internal.measurement.zzqn;
import com.google.android.gms.internal.measurement.zzrf;
import com.google.android.gms.internal.measurement.zzrl;
import com.google.android.gms.internal.measurement.zzrr;
import com.google.android.gms.measurement.internal.zzfx;
import com.google.android.gms.measurement.internal.zzjw;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executors;

import javax.inject.Provider;

public final class Tag implements FactoryPools$Factory, Provider, StatusExceptionMapper, DynamiteModule$VersionPolicy, zzfx {
    /**
     * Read by get and zza; selectModule and create ignore it.
     */
    public final int $r8$classId;

    public Tag(int classId) {
        this.$r8$classId = classId;
    }

    @Override // com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
    public MemorySizeCalculator selectModule(Context context, String moduleId, DynamiteModule$VersionPolicy$IVersions versions) {
        int remoteVersion;
        // The calculator's three int fields serve as a result record: bitmapPoolSize holds the
        // local version, memoryCacheSize the remote version, and arrayPoolSize the choice.
        MemorySizeCalculator memorySizeCalculator = new MemorySizeCalculator();
        int localVersion = versions.zza(context, moduleId);
        memorySizeCalculator.bitmapPoolSize = localVersion;
        // The remote lookup's boolean argument is true only when the local lookup returned 0.
        if (localVersion != 0) {
            remoteVersion = versions.zzb(context, moduleId, false);
        } else {
            remoteVersion = versions.zzb(context, moduleId, true);
        }
        memorySizeCalculator.memoryCacheSize = remoteVersion;
        // The choice is -1 when local is at least remote, 1 when remote is higher, and 0 when both
        // are 0; for example local 3 and remote 5 give 1, while local 5 and remote 5 give -1.
        if (localVersion != 0 || remoteVersion != 0) {
            memorySizeCalculator.arrayPoolSize = localVersion >= remoteVersion ? -1 : 1;
        } else {
            memorySizeCalculator.arrayPoolSize = 0;
        }
        return memorySizeCalculator;
    }

    @Override // javax.inject.Provider
    public Object get() {
        int i = this.$r8$classId;
        // Any id other than 12 yields UptimeClock(0), and each call builds a new object, so every
        // id 12 call starts its own executor.
        if (i != 12) {
            return new UptimeClock(0);
        }
        return new zzjw(Executors.newSingleThreadExecutor(), 2);
    }

    @Override // com.google.android.gms.measurement.internal.zzfx
    public Object zza() {
        int i = this.$r8$classId;
        if (i == 17) {
            return zzrl.zzg();
        }
        if (i == 18) {
            return zzrr.zza();
        }
        if (i == 19) {
            return zzqn.zzb();
        }
        if (i == 20) {
            return zzpp.zzb();
        }
        if (i == 21) {
            return zzpi.zzc();
        }
        if (i == 22) {
            return zzor.zza();
        }
        if (i == 23) {
            return zzow.zzaz();
        }
        if (i == 24) {
            return zzow.zzao();
        }
        if (i == 25) {
            return zzow.zzp();
        }
        if (i == 26) {
            return zzow.zzaa();
        }
        if (i == 28) {
            return zzrf.zzf();
        }
        // Id 28 is tested before 27, and every id outside 17 to 28, such as 0, falls through to
        // zzrf.zza.
        if (i != 27) {
            return zzrf.zza();
        }
        // Only id 27 casts to int and boxes as Integer; the other branches return the callee's
        // result unchanged.
        return Integer.valueOf((int) zzow.zzh());
    }

    @Override // com.bumptech.glide.util.pool.FactoryPools.Factory
    public Object create() {
        try {
            // Each pooled container gets its own MessageDigest; the checked
            // NoSuchAlgorithmException is rethrown unchecked so create needs no throws clause.
            return new SafeKeyGenerator$PoolableDigestContainer(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
