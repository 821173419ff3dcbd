/*
 * Maps the journal screen's layout onto typed, final fields: an AdView, a filter button, summary
 * text views, a progress bar, a RecyclerView, a SwipeRefreshLayout and a toolbar. inflate builds
 * the tree from activity_journal and passes its root to bind. bind resolves fourteen children by
 * id in a fixed order and either returns a complete binding or throws naming the first absent id.
 */
package in.obnevel.tradingjournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;

import in.obnevel.tradingjournal.R;

@SuppressWarnings("ALL")
public final class ActivityJournalBinding {
    /**
     * Not looked up by id but taken from the view passed to bind and cast, so the layout's top
     * element must be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * A Mobile Ads AdView; this class neither loads nor configures it and only keeps the reference
     * found in the tree.
     */
    @NonNull
    public final AdView bannerAd;

    @NonNull
    public final Button filter;

    @NonNull
    public final TextView lossTrades;

    @NonNull
    public final TextView noResult;

    @NonNull
    public final MaterialCardView performanceLayout;

    @NonNull
    public final ProgressBar progressbar;

    /**
     * Held exactly as inflated; no adapter or layout manager is set on it in this class.
     */
    @NonNull
    public final RecyclerView rvView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView totalPnl;

    @NonNull
    public final TextView totalTrades;

    @NonNull
    public final TextView visualQuery;

    @NonNull
    public final TextView winRate;

    @NonNull
    public final TextView winTrades;

    /**
     * Assigns each argument to its field with no validation; callers other than bind must supply
     * all fourteen non-null views themselves.
     */
    public ActivityJournalBinding(@NonNull RelativeLayout rootView, @NonNull AdView bannerAd,
            @NonNull Button filter, @NonNull TextView lossTrades, @NonNull TextView noResult,
            @NonNull MaterialCardView performanceLayout, @NonNull ProgressBar progressbar,
            @NonNull RecyclerView rvView, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull Toolbar toolbar, @NonNull TextView totalPnl, @NonNull TextView totalTrades,
            @NonNull TextView visualQuery, @NonNull TextView winRate, @NonNull TextView winTrades) {
        this.rootView = rootView;
        this.bannerAd = bannerAd;
        this.filter = filter;
        this.lossTrades = lossTrades;
        this.noResult = noResult;
        this.performanceLayout = performanceLayout;
        this.progressbar = progressbar;
        this.rvView = rvView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.totalPnl = totalPnl;
        this.totalTrades = totalTrades;
        this.visualQuery = visualQuery;
        this.winRate = winRate;
        this.winTrades = winTrades;
    }

    @NonNull
    public static ActivityJournalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced to false so the inflater returns the layout's root, which bind needs,
        // rather than the parent; a given parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_journal, parent, false);
        // Manual attach. A null parent combined with attachToParent true fails here, in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by its id under rootView; a missing one throws with the id's name.
     */
    @NonNull
    public static ActivityJournalBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so the throw after the block reports the id that was being
        // searched when a lookup came back null.
        int id;
        // Breaking out of this labeled block skips the return and reaches the throw; the lookups
        // run top to bottom and stop at the first miss.
        missingId: {
            id = R.id.bannerAd;
            // The generic findViewById result is cast to AdView on assignment, so a view with this
            // id but of another class throws ClassCastException rather than reaching the null
            // check.
            AdView bannerAd = rootView.findViewById(id);
            if (bannerAd == null) {
                break missingId;
            }

            id = R.id.filter;
            Button filter = rootView.findViewById(id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.lossTrades;
            TextView lossTrades = rootView.findViewById(id);
            if (lossTrades == null) {
                break missingId;
            }

            id = R.id.noResult;
            TextView noResult = rootView.findViewById(id);
            if (noResult == null) {
                break missingId;
            }

            id = R.id.performanceLayout;
            MaterialCardView performanceLayout = rootView.findViewById(id);
            if (performanceLayout == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = rootView.findViewById(id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.rvView;
            RecyclerView rvView = rootView.findViewById(id);
            if (rvView == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.totalPnl;
            TextView totalPnl = rootView.findViewById(id);
            if (totalPnl == null) {
                break missingId;
            }

            id = R.id.totalTrades;
            TextView totalTrades = rootView.findViewById(id);
            if (totalTrades == null) {
                break missingId;
            }

            id = R.id.visualQuery;
            TextView visualQuery = rootView.findViewById(id);
            if (visualQuery == null) {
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

            // Casting the root fails with ClassCastException if it is not a RelativeLayout, even
            // after all children were found.
            return new ActivityJournalBinding((RelativeLayout) rootView, bannerAd, filter, lossTrades, noResult, performanceLayout, progressbar, rvView, swipeRefresh, toolbar, totalPnl, totalTrades, visualQuery, winRate, winTrades);
        }
        // Resolves the numeric id to its package:type/entry name for the message; an id these
        // resources do not know throws Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // Signalled as NullPointerException, and only for the first missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
