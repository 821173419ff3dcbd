package com.google.gson.stream;

import android.util.Log;

import in.obnevel.tradingjournal.MyApplication;

/**
 * Called once the app-open ad is done with, or was not ready; nothing waits on it.
 */
public final class JsonReader$1 implements MyApplication.OnShowAdCompleteListener {
    public final int $r8$classId;

    public JsonReader$1(int i) {
        this.$r8$classId = i;
    }

    @Override
    public void onShowAdComplete() {
        Log.d("MyApplication", "App open ad complete");
    }
}
