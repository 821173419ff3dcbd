/*
 * Android application object for a trading journal. It hands out Firebase Storage, Firestore and
 * Auth handles, applies the saved night-mode choice and starts mobile ads once per process. It
 * also tracks the most recently started activity so an app-open ad can be shown on it. The process
 * lifecycle observer and the activity callbacks meet in AppOpenAdManager: onActivityStarted
 * records currentActivity unless an ad is showing, and onStart passes that activity to
 * showAdIfAvailable the first time the process comes to the foreground.
 */
package in.obnevel.tradingjournal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.DifferentialMotionFlingController$$ExternalSyntheticLambda0;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.WorkManager;

import com.android.billingclient.api.zzcw;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzec;
import com.google.android.gms.ads.internal.client.zzei;
import com.google.android.gms.ads.internal.util.zzaw;
import com.google.android.gms.internal.ads.zzbbm;
import com.google.android.gms.internal.ads.zzbdd;
import com.google.android.gms.internal.ads.zzbnt;
import com.google.android.gms.internal.ads.zzbzg;
import com.google.android.gms.internal.ads.zzbzr;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.Store;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.stream.JsonReader$1;

import java.io.UnsupportedEncodingException;
import java.util.Date;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public FirebaseStorage firebaseStorage;
    public FirebaseFirestore firebaseFirestore;
    public FirebaseAuth firebaseAuth;
    /**
     * Stays 0 until the first process onStart, which sets it to 1 so the app-open ad is attempted
     * only once per process.
     */
    public int adCount = 0;
    public AppOpenAdManager appOpenAdManager;
    /**
     * Written by onActivityStarted and read by onStart; it may be null if no activity has started
     * yet.
     */
    public Activity currentActivity;
    /**
     * Assigned in onCreate, so code that reads it before the application is created sees null.
     */
    public static MyApplication instance;
    /**
     * Builds a new request on every call and loads it into the given banner.
     */
    public static void showBannerAd(AdView adView) {
        AdRequest adRequest = new AdRequest(new zzcw(27));
        adView.loadAd(adRequest);
    }


    /**
     * Lazily creates the storage handle on first call and caches it in firebaseStorage, so later
     * calls return the same object.
     */
    public FirebaseStorage getStorage() {
        if (firebaseStorage == null) {
            FirebaseApp app = FirebaseApp.getInstance();
            String bucketUrl = app.getOptions().getStorageBucket();
            // With no bucket in the app options, the instance is created with a null location.
            if (bucketUrl == null) {
                firebaseStorage = FirebaseStorage.getInstanceImpl(app, null);
            } else {
                try {
                    firebaseStorage = FirebaseStorage.getInstanceImpl(app, WorkManager.normalize("gs://" + bucketUrl));
                } catch (UnsupportedEncodingException e) {
                    Log.e("FirebaseStorage", "Unable to parse bucket:" + bucketUrl, e);
                    // The encoding failure is logged with the bucket and then rethrown as an
                    // unchecked IllegalArgumentException, so callers need no checked exception
                    // handling.
                    throw new IllegalArgumentException("The storage Uri could not be parsed.");
                }
            }
        }
        return firebaseStorage;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration must happen here so onActivityStarted sees every activity, including the
        // first.
        registerActivityLifecycleCallbacks(this);
        zzaw.zzf();
        // The literal splits into exactly three parts, giving VersionInfo(22, 3, 0); any other
        // count or a non-numeric part falls back to 0.0.0, which is only logged.
        String[] versionParts = TextUtils.split("22.3.0", "\\.");
        VersionInfo versionInfo;
        if (versionParts.length != 3) {
            versionInfo = new VersionInfo(0, 0, 0);
        } else {
            try {
                versionInfo = new VersionInfo(Integer.parseInt(versionParts[0]), Integer.parseInt(versionParts[1]), Integer.parseInt(versionParts[2]));
            } catch (NumberFormatException e) {
                versionInfo = new VersionInfo(0, 0, 0);
            }
        }
        Log.d("MyApplication", "Google Mobile Ads SDK Version: " + versionInfo);
        // Published before the Firebase and ads setup, so code reached from there can already read
        // it.
        instance = this;
        firebaseFirestore = FirebaseFirestore.getInstance();
        firebaseAuth = FirebaseAuth.getInstance();

        Store preferenceStore = Store.getInstance(getApplicationContext());

        // Missing preference reads as false, which selects day mode.
        if (preferenceStore.store.getBoolean("night_mode", false))
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Mobile Ads initialization: register the listener and start it only once
        DifferentialMotionFlingController$$ExternalSyntheticLambda0 initListener = new DifferentialMotionFlingController$$ExternalSyntheticLambda0();
        zzaw settingManager = zzaw.zzf();
        boolean startInitialization = false;
        // The three branches run under one lock so only one caller can move the manager into the
        // initializing state.
        synchronized (settingManager.zzb) {
            // Initialization already started: the listener is only queued and the work below is
            // skipped.
            if (settingManager.zze) {
                settingManager.zzc.add(initListener);
            } else if (settingManager.zzf) {
                settingManager.zze();
            } else {
                // Sets the flag before the lock is released so a concurrent caller takes the
                // queue-only branch.
                settingManager.zze = true;
                settingManager.zzc.add(initListener);
                startInitialization = true;
            }
        }
        // The heavy work runs outside the first lock and under zzd instead, so callers that only
        // queue listeners do not wait on it.
        if (startInitialization) {
            synchronized (settingManager.zzd) {
                try {
                    settingManager.zzA(this);
                    settingManager.zza_3.zzs(new zzei(settingManager));
                    settingManager.zza_3.zzo(new zzbnt());
                } catch (RemoteException e) {
                    zzbzr.zzk("MobileAdsSettingManager initialization failed", e);
                }
                zzbbm.zza(this);
                // The same zzjI check gates both background paths; if either first flag or zzjI is
                // false, initialization falls through to the calling thread.
                if ((Boolean) zzbdd.zza.zze() && (Boolean) zzba.zza.zzd.zzb(zzbbm.zzjI)) {
                    zzbzr.zze("Initializing on bg thread");
                    zzbzg.zza.execute(new zzec(settingManager, this, 0));
                } else if ((Boolean) zzbdd.zzb.zze() && (Boolean) zzba.zza.zzd.zzb(zzbbm.zzjI)) {
                    zzbzg.zzb.execute(new zzec(settingManager, this, 1));
                } else {
                    zzbzr.zze("Initializing on calling thread");
                    settingManager.zzz(this);
                }
            }
        }
        // Lets the onStart override receive process foreground events, separate from per-activity
        // callbacks.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();
    }

    // The app open ad is shown only on the first start of the process
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // With adCount 0, the first foreground start tries to show the ad; every later start skips
        // it.
        if (adCount == 0) {
            appOpenAdManager.showAdIfAvailable(currentActivity, new JsonReader$1(18));
            adCount = 1;
        }
    }

    public FirebaseAuth getAuth() {
        if (firebaseAuth == null)
            firebaseAuth = FirebaseAuth.getInstance();
        return firebaseAuth;
    }

    public FirebaseFirestore getFirebaseFirestore() {
        if (firebaseFirestore == null)
            firebaseFirestore = FirebaseFirestore.getInstance();
        return firebaseFirestore;
    }

    /**
     * Returns an empty string when no user is signed in, so callers never receive null.
     */
    public String getUid() {
        if (firebaseAuth == null)
            firebaseAuth = FirebaseAuth.getInstance();
        return firebaseAuth.getUid() != null ? firebaseAuth.getUid() : "";
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Activities started while an ad is showing are not recorded, so currentActivity keeps the
        // activity that was in front before the ad.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    /**
     * Called whether the ad shows, fails or is not ready, so callers can always continue.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * Holds at most one loaded ad and its load time; isLoadingAd and isShowingAd stop overlapping
     * loads and shows.
     */
    public static final class AppOpenAdManager {
        public AppOpenAd appOpenAd = null;
        public boolean isLoadingAd = false;
        public boolean isShowingAd = false;
        public long loadTime = 0;

        public AppOpenAdManager() {
        }

        // A loaded ad is considered fresh for four hours
        public final void loadAd(Context context) {
            // A load already in flight makes further calls return at once.
            if (!this.isLoadingAd) {
                // Reloads when no ad is held or the ad is at least 14400000 ms (4 h) old; an ad
                // loaded 5 h ago is 18000000 ms old, so a new one is requested.
                if (this.appOpenAd == null || new Date().getTime() - this.loadTime >= 14400000) {
                    this.isLoadingAd = true;
                    AppOpenAd.load(context, "ca-app-pub-0000000000000000/0000000000",
                            new AdRequest(new zzcw(27)), new AppOpenAd.AppOpenAdLoadCallback() {
                                @Override
                                public void onAdLoaded(AppOpenAd ad) {
                                    appOpenAd = ad;
                                    isLoadingAd = false;
                                    loadTime = (new Date()).getTime();
                                    Log.d("AppOpenAdManager", "onAdLoaded.");
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError error) {
                                    // Clearing the flag on failure lets the next loadAd call try
                                    // again.
                                    isLoadingAd = false;
                                    Log.d("AppOpenAdManager", "onAdFailedToLoad: " + error.zzb);
                                }
                            }
                    );
                }
            }
        }

        public final void showAdIfAvailable(final Activity activity, final OnShowAdCompleteListener listener) {
            if (isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }
            // Uses the same 4 h window as loadAd, 4 × 3600000 = 14400000 ms, with strict "<", so
            // an ad exactly 4 h old counts as stale here and is reloaded there.
            if (!(appOpenAd != null && new Date().getTime() - loadTime < 4 * 3600000)) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                // The listener runs before loading starts, so the caller never waits on the
                // network.
                listener.onShowAdComplete();
                loadAd(activity);
                return;
            }
            Log.d("AppOpenAdManager", "Will show ad.");
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Dropping the ad makes the next showAdIfAvailable call take the not-ready
                    // path until a new ad loads.
                    appOpenAd = null;
                    isShowingAd = false;

                    Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                    listener.onShowAdComplete();
                    loadAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError error) {
                    // Failure to show is handled like dismissal: state is reset, the listener runs
                    // and a new load begins.
                    appOpenAd = null;
                    isShowingAd = false;

                    Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + error.zzb);
                    listener.onShowAdComplete();
                    loadAd(activity);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                }
            });
            // Set before show so onActivityStarted skips activities started while the ad is up.
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }
}
