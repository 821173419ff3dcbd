/*
 * Gives the activity_more layout one typed, final field per required view: nine LinearLayout rows
 * and three TextViews for user details. inflate builds the tree from that layout and passes the
 * root to bind. bind finds the twelve children by id in order and returns a full binding, or
 * throws naming the first id it could not resolve.
 */
package in.obnevel.tradingjournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.obnevel.tradingjournal.R;

@SuppressWarnings("ALL")
public final class ActivityMoreBinding {
    /**
     * The view handed to bind, cast rather than looked up, so the layout's top element has to be a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Like the other eight rows, this is a LinearLayout rather than a Button; any click handling
     * has to be set on the container itself, and this class sets none.
     */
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
     * This class writes no text into the three user TextViews; they hold whatever the layout gives
     * them.
     */
    @NonNull
    public final TextView userEmail;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView userNumber;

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

    @NonNull
    public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout's root instead of
        // the parent, and that root is the view bind must receive.
        View root = inflater.inflate(R.layout.activity_more, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by its id under rootView; a missing one throws with the id's name.
     */
    @NonNull
    public static ActivityMoreBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a break leaves it naming the missing view.
        int id;
        // Every null result breaks out of this block to the throw; the return is reached only
        // after twelve successful lookups.
        missingId: {
            id = R.id.bugReport;
            // The assignment casts the found view to LinearLayout, so a view with this id but
            // another class throws ClassCastException before the null check runs.
            LinearLayout bugReport = rootView.findViewById(id);
            if (bugReport == null) {
                break missingId;
            }

            id = R.id.howToUse;
            LinearLayout howToUse = rootView.findViewById(id);
            if (howToUse == null) {
                break missingId;
            }

            id = R.id.logOut;
            LinearLayout logOut = rootView.findViewById(id);
            if (logOut == null) {
                break missingId;
            }

            id = R.id.needHelp;
            LinearLayout needHelp = rootView.findViewById(id);
            if (needHelp == null) {
                break missingId;
            }

            id = R.id.profile;
            LinearLayout profile = rootView.findViewById(id);
            if (profile == null) {
                break missingId;
            }

            id = R.id.rateUs;
            LinearLayout rateUs = rootView.findViewById(id);
            if (rateUs == null) {
                break missingId;
            }

            id = R.id.requestFeature;
            LinearLayout requestFeature = rootView.findViewById(id);
            if (requestFeature == null) {
                break missingId;
            }

            id = R.id.settingLayout;
            LinearLayout settingLayout = rootView.findViewById(id);
            if (settingLayout == null) {
                break missingId;
            }

            id = R.id.shareApp;
            LinearLayout shareApp = rootView.findViewById(id);
            if (shareApp == null) {
                break missingId;
            }

            id = R.id.userEmail;
            TextView userEmail = rootView.findViewById(id);
            if (userEmail == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.userNumber;
            TextView userNumber = rootView.findViewById(id);
            if (userNumber == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new ActivityMoreBinding((LinearLayout) rootView, bugReport, howToUse, logOut, needHelp, profile, rateUs, requestFeature, settingLayout, shareApp, userEmail, userName, userNumber);
        }
        // Looks up the full resource name of the failing id for the message; an unknown id makes
        // this throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
