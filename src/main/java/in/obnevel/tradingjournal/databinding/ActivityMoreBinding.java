package in.obnevel.tradingjournal.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the "more" screen's widgets. Each menu row is exposed only as a LinearLayout, so callers
 * get ViewGroup APIs and not Button APIs.
 */
@SuppressWarnings("ALL")
public final class ActivityMoreBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout bugReport;

    @NonNull
    public final LinearLayout howToUse;

    @NonNull
    public final LinearLayout logOut;

    @NonNull
    public final LinearLayout needHelp;

    @NonNull
    public final LinearLayout profile;

    @NonNull
    public final LinearLayout rateUs;

    @NonNull
    public final LinearLayout requestFeature;

    @NonNull
    public final LinearLayout settingLayout;

    @NonNull
    public final LinearLayout shareApp;

    /**
     * The three user TextViews are the only non-layout widgets in this class.
     */
    @NonNull
    public final TextView userEmail;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView userNumber;

    /**
     * Nine LinearLayout parameters come after rootView in alphabetical order. Swapping two
     * compiles and wires a handler to the wrong row.
     */
    public ActivityMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bugReport,
            @NonNull LinearLayout howToUse, @NonNull LinearLayout logOut,
            @NonNull LinearLayout needHelp, @NonNull LinearLayout profile,
            @NonNull LinearLayout rateUs, @NonNull LinearLayout requestFeature,
            @NonNull LinearLayout settingLayout, @NonNull LinearLayout shareApp,
            @NonNull TextView userEmail, @NonNull TextView userName, @NonNull TextView userNumber) {
        this.rootView = rootView;
        this.bugReport = bugReport;
        this.howToUse = howToUse;
        this.logOut = logOut;
        this.needHelp = needHelp;
        this.profile = profile;
        this.rateUs = rateUs;
        this.requestFeature = requestFeature;
        this.settingLayout = settingLayout;
        this.shareApp = shareApp;
        this.userEmail = userEmail;
        this.userName = userName;
        this.userNumber = userNumber;
    }
}
