/*
 * Turns the dashboard layout into an object with one typed, final field per required view. inflate
 * builds the view tree from activity_dashboard, optionally adds it to a parent, and passes the
 * root to bind. bind resolves the eighteen children by id in a fixed order. It either returns a
 * fully populated binding or throws naming the first id it could not find, and getRoot hands back
 * the same root bind received.
 */
package in.obnevel.tradingjournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.obnevel.tradingjournal.R;

@SuppressWarnings("ALL")
public final class ActivityDashboardBinding {
    /**
     * The view passed to bind itself, not a child found by id, which is why the layout's top
     * element has to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * A read-only TextView on this screen, unlike the editable brokerage field of the same name in
     * the journal forms.
     */
    @NonNull
    public final TextView brokerage;

    /**
     * The text field and its TextInputLayout wrapper are bound as two views and looked up
     * separately, so either one missing from the layout fails bind on its own.
     */
    @NonNull
    public final TextInputEditText dateRange;

    @NonNull
    public final TextInputLayout dateRangeLayout;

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
     * Plain assignment with no checks; bind is the path here that guarantees every argument was
     * found in the tree and is non-null.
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

    /**
     * Returns the stored root without any lookup, so every call yields the same instance.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach forced to false so the returned View is the layout's own root
        // rather than the parent; a given parent still lets the inflater build layout parameters
        // for that root.
        View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
        // Attaching by hand keeps the layout root for bind. With attachToParent true the parent
        // must be non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by its id under rootView; a missing one throws with the id's name.
     */
    @NonNull
    public static ActivityDashboardBinding bind(@NonNull View rootView) {
        // Set to each view's id just before its lookup, so after a break it still holds the id of
        // the view that was not found.
        int id;
        // A failed lookup breaks out of this labeled block and falls through to the throw below;
        // the return inside is reached only when all eighteen lookups succeed.
        missingId: {
            id = R.id.brokerage;
            // findViewById checks rootView and its descendants and returns the first match.
            // Assigning the result to TextView inserts a cast, so a view with this id but another
            // class throws ClassCastException instead of failing the null check.
            TextView brokerage = rootView.findViewById(id);
            if (brokerage == null) {
                break missingId;
            }

            id = R.id.dateRange;
            TextInputEditText dateRange = rootView.findViewById(id);
            if (dateRange == null) {
                break missingId;
            }

            id = R.id.dateRangeLayout;
            TextInputLayout dateRangeLayout = rootView.findViewById(id);
            if (dateRangeLayout == null) {
                break missingId;
            }

            id = R.id.filterSpinner;
            AutoCompleteTextView filterSpinner = rootView.findViewById(id);
            if (filterSpinner == null) {
                break missingId;
            }

            id = R.id.grossPnl;
            TextView grossPnl = rootView.findViewById(id);
            if (grossPnl == null) {
                break missingId;
            }

            id = R.id.longLossTrades;
            TextView longLossTrades = rootView.findViewById(id);
            if (longLossTrades == null) {
                break missingId;
            }

            id = R.id.longWinRate;
            TextView longWinRate = rootView.findViewById(id);
            if (longWinRate == null) {
                break missingId;
            }

            id = R.id.longWinTrades;
            TextView longWinTrades = rootView.findViewById(id);
            if (longWinTrades == null) {
                break missingId;
            }

            id = R.id.lossTrades;
            TextView lossTrades = rootView.findViewById(id);
            if (lossTrades == null) {
                break missingId;
            }

            id = R.id.netPnl;
            TextView netPnl = rootView.findViewById(id);
            if (netPnl == null) {
                break missingId;
            }

            id = R.id.shortLossTrades;
            TextView shortLossTrades = rootView.findViewById(id);
            if (shortLossTrades == null) {
                break missingId;
            }

            id = R.id.shortWinRate;
            TextView shortWinRate = rootView.findViewById(id);
            if (shortWinRate == null) {
                break missingId;
            }

            id = R.id.shortWinTrades;
            TextView shortWinTrades = rootView.findViewById(id);
            if (shortWinTrades == null) {
                break missingId;
            }

            id = R.id.totalLongTrades;
            TextView totalLongTrades = rootView.findViewById(id);
            if (totalLongTrades == null) {
                break missingId;
            }

            id = R.id.totalShortTrades;
            TextView totalShortTrades = rootView.findViewById(id);
            if (totalShortTrades == null) {
                break missingId;
            }

            id = R.id.totalTrades;
            TextView totalTrades = rootView.findViewById(id);
            if (totalTrades == null) {
                break missingId;
            }

            id = R.id.winRate;
            TextView winRate = rootView.findViewById(id);
            if (winRate == null) {
                break missingId;
            }

            id = R.id.winTrades;
            TextView winTrades = rootView.findViewById(id);
            if (winTrades == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a LinearLayout, even
            // though every child lookup above succeeded.
            return new ActivityDashboardBinding((LinearLayout) rootView, brokerage, dateRange, dateRangeLayout, filterSpinner, grossPnl, longLossTrades, longWinRate, longWinTrades, lossTrades, netPnl, shortLossTrades, shortWinRate, shortWinTrades, totalLongTrades, totalShortTrades, totalTrades, winRate, winTrades);
        }
        // Converts the failing id to its full package:type/entry resource name for the message; an
        // id unknown to these resources makes getResourceName throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is named, even when later ones in the order are absent too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
