package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference store: store is its SharedPreferences, and adminData the support contact
 * kept there.
 */
public final class Store {
    public final SharedPreferences store;
    public final AdminData adminData;

    private Store(Context context) {
        store = context.getSharedPreferences("store", Context.MODE_PRIVATE);
        adminData = new AdminData(store.getString("admin_number", ""));
    }

    public static Store getInstance(Context context) {
        return new Store(context);
    }

    public static final class AdminData {
        public final String adminNumber;

        public AdminData(String adminNumber) {
            this.adminNumber = adminNumber;
        }
    }
}
