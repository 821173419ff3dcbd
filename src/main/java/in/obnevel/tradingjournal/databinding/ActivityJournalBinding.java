package in.obnevel.tradingjournal.databinding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the journal list screen's widgets, including a Google Mobile Ads AdView and a RecyclerView
 * inside a SwipeRefreshLayout.
 */
@SuppressWarnings("ALL")
public final class ActivityJournalBinding {
    @NonNull
    public final RelativeLayout rootView;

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
     * The RecyclerView is held directly rather than through swipeRefresh, so callers reach the
     * list and its refresh wrapper separately.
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
     * Arguments follow rootView in alphabetical order. Six are TextViews, so a misordered call
     * still compiles.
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
}
