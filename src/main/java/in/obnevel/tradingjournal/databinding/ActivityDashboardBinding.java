package in.obnevel.tradingjournal.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the dashboard widgets. Every statistic is a plain TextView for display. Only dateRange and
 * filterSpinner take input.
 */
@SuppressWarnings("ALL")
public final class ActivityDashboardBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A display-only TextView here, unlike the editable brokerage field in the journal entry
     * bindings.
     */
    @NonNull
    public final TextView brokerage;

    @NonNull
    public final TextInputEditText dateRange;

    @NonNull
    public final TextInputLayout dateRangeLayout;

    /**
     * Typed as AutoCompleteTextView despite its name, so Spinner selection APIs are not available
     * through it.
     */
    @NonNull
    public final AutoCompleteTextView filterSpinner;

    @NonNull
    public final TextView grossPnl;

    @NonNull
    public final TextView longLossTrades;

    @NonNull
    public final TextView longWinRate;

    @NonNull
    public final TextView longWinTrades;

    @NonNull
    public final TextView lossTrades;

    @NonNull
    public final TextView netPnl;

    @NonNull
    public final TextView shortLossTrades;

    @NonNull
    public final TextView shortWinRate;

    @NonNull
    public final TextView shortWinTrades;

    @NonNull
    public final TextView totalLongTrades;

    @NonNull
    public final TextView totalShortTrades;

    @NonNull
    public final TextView totalTrades;

    @NonNull
    public final TextView winRate;

    @NonNull
    public final TextView winTrades;

    /**
     * Fifteen TextView parameters follow the inputs in alphabetical order. Passing any two in the
     * wrong order compiles silently and shows one statistic in another's place.
     */
    public ActivityDashboardBinding(@NonNull LinearLayout rootView, @NonNull TextView brokerage,
            @NonNull TextInputEditText dateRange, @NonNull TextInputLayout dateRangeLayout,
            @NonNull AutoCompleteTextView filterSpinner, @NonNull TextView grossPnl,
            @NonNull TextView longLossTrades, @NonNull TextView longWinRate,
            @NonNull TextView longWinTrades, @NonNull TextView lossTrades, @NonNull TextView netPnl,
            @NonNull TextView shortLossTrades, @NonNull TextView shortWinRate,
            @NonNull TextView shortWinTrades, @NonNull TextView totalLongTrades,
            @NonNull TextView totalShortTrades, @NonNull TextView totalTrades,
            @NonNull TextView winRate, @NonNull TextView winTrades) {
        this.rootView = rootView;
        this.brokerage = brokerage;
        this.dateRange = dateRange;
        this.dateRangeLayout = dateRangeLayout;
        this.filterSpinner = filterSpinner;
        this.grossPnl = grossPnl;
        this.longLossTrades = longLossTrades;
        this.longWinRate = longWinRate;
        this.longWinTrades = longWinTrades;
        this.lossTrades = lossTrades;
        this.netPnl = netPnl;
        this.shortLossTrades = shortLossTrades;
        this.shortWinRate = shortWinRate;
        this.shortWinTrades = shortWinTrades;
        this.totalLongTrades = totalLongTrades;
        this.totalShortTrades = totalShortTrades;
        this.totalTrades = totalTrades;
        this.winRate = winRate;
        this.winTrades = winTrades;
    }
}
