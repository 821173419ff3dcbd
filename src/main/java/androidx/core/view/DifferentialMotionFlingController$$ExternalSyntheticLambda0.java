package androidx.core.view;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The Mobile Ads start-up listener MyApplication queues; it only logs that start-up ended.
 */
public final class DifferentialMotionFlingController$$ExternalSyntheticLambda0 implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.d("MyApplication", "Mobile Ads initialized");
    }
}
