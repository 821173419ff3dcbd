/*
 * Holds the filter dialog's views so callers look each one up only once. bind() checks every
 * required id in turn under a given root. It either returns a binding with all fourteen fields
 * filled or throws naming the first id it could not find. The constructor itself does no checks.
 */
package in.obnevel.tradingjournal.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.obnevel.tradingjournal.R;

/**
 * Holds the filter dialog's widgets: the condition dropdown, the long/short choice, the two dates
 * and the dialog's buttons.
 */
@SuppressWarnings("ALL")
public final class SortResultBottomSheetBinding {
    /**
     * The root must be a ScrollView; bind() casts the view it receives without checking its type
     * first.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final AdView bannerAd;

    /**
     * The three side choices are separate fields; the binding neither groups them nor tracks which
     * one is checked.
     */
    @NonNull
    public final RadioButton bothTrade;

    @NonNull
    public final Button change;

    @NonNull
    public final ImageView close;

    @NonNull
    public final Button done;

    /**
     * Each date field and its surrounding TextInputLayout are distinct views with their own ids,
     * and bind() requires both.
     */
    @NonNull
    public final TextInputEditText endDate;

    @NonNull
    public final TextInputLayout endDateLayout;

    @NonNull
    public final TextInputLayout filterLayout;

    @NonNull
    public final AutoCompleteTextView filterSpinner;

    @NonNull
    public final RadioButton longTrade;

    @NonNull
    public final RadioButton shortTrade;

    @NonNull
    public final TextInputEditText startDate;

    @NonNull
    public final TextInputLayout startDateLayout;

    /**
     * Stores the views exactly as given. Only bind() ensures that none is missing, so a direct
     * call skips those checks.
     */
    public SortResultBottomSheetBinding(@NonNull ScrollView rootView, @NonNull AdView bannerAd,
            @NonNull RadioButton bothTrade, @NonNull Button change, @NonNull ImageView close,
            @NonNull Button done, @NonNull TextInputEditText endDate,
            @NonNull TextInputLayout endDateLayout, @NonNull TextInputLayout filterLayout,
            @NonNull AutoCompleteTextView filterSpinner, @NonNull RadioButton longTrade,
            @NonNull RadioButton shortTrade, @NonNull TextInputEditText startDate,
            @NonNull TextInputLayout startDateLayout) {
        this.rootView = rootView;
        this.bannerAd = bannerAd;
        this.bothTrade = bothTrade;
        this.change = change;
        this.close = close;
        this.done = done;
        this.endDate = endDate;
        this.endDateLayout = endDateLayout;
        this.filterLayout = filterLayout;
        this.filterSpinner = filterSpinner;
        this.longTrade = longTrade;
        this.shortTrade = shortTrade;
        this.startDate = startDate;
        this.startDateLayout = startDateLayout;
    }

    /**
     * Looks up every view by its id under rootView; a missing one throws with the id's name.
     */
    @NonNull
    public static SortResultBottomSheetBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // Any break leaves this block, skips the return and lands on the throw below; the return
        // is reached only when every lookup found its view.
        missingId: {
            id = R.id.bannerAd;
            // Lookups run in field order, so when several views are absent only the first one is
            // reported.
            AdView bannerAd = rootView.findViewById(id);
            if (bannerAd == null) {
                break missingId;
            }

            id = R.id.bothTrade;
            RadioButton bothTrade = rootView.findViewById(id);
            if (bothTrade == null) {
                break missingId;
            }

            id = R.id.change;
            Button change = rootView.findViewById(id);
            if (change == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.done;
            Button done = rootView.findViewById(id);
            if (done == null) {
                break missingId;
            }

            id = R.id.endDate;
            TextInputEditText endDate = rootView.findViewById(id);
            if (endDate == null) {
                break missingId;
            }

            id = R.id.endDateLayout;
            TextInputLayout endDateLayout = rootView.findViewById(id);
            if (endDateLayout == null) {
                break missingId;
            }

            id = R.id.filterLayout;
            TextInputLayout filterLayout = rootView.findViewById(id);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.filterSpinner;
            AutoCompleteTextView filterSpinner = rootView.findViewById(id);
            if (filterSpinner == null) {
                break missingId;
            }

            id = R.id.longTrade;
            RadioButton longTrade = rootView.findViewById(id);
            if (longTrade == null) {
                break missingId;
            }

            id = R.id.shortTrade;
            RadioButton shortTrade = rootView.findViewById(id);
            if (shortTrade == null) {
                break missingId;
            }

            id = R.id.startDate;
            TextInputEditText startDate = rootView.findViewById(id);
            if (startDate == null) {
                break missingId;
            }

            id = R.id.startDateLayout;
            TextInputLayout startDateLayout = rootView.findViewById(id);
            if (startDateLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ScrollView.
            return new SortResultBottomSheetBinding((ScrollView) rootView, bannerAd, bothTrade, change, close, done, endDate, endDateLayout, filterLayout, filterSpinner, longTrade, shortTrade, startDate, startDateLayout);
        }
        // getResourceName gives the full name with package, type and entry, ending for example in
        // ":id/done", which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
