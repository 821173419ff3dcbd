/*
 * Holds direct, final references to the widgets of the add-journal form, so callers reach each one
 * through a named field instead of a lookup by id. The only entry point here is the constructor,
 * which receives every view already resolved and stores it as given. Nothing in this class
 * inflates a layout, searches the tree or checks that the views belong together. After
 * construction no field can be reassigned, though each view stays fully mutable.
 */
package in.obnevel.tradingjournal.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("ALL")
public final class ActivityAddJournalBinding {
    /**
     * Top-level container of the form. The constructor does not check that the other fields are
     * its descendants; that holds only if the caller's arguments make it so.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button add1;

    @NonNull
    public final Button add2;

    @NonNull
    public final Button addEntry;

    @NonNull
    public final Button addExit;

    /**
     * An editable text input here, whereas the dashboard binding's field of the same name is a
     * plain TextView, so the two cannot be handled through one type.
     */
    @NonNull
    public final TextInputEditText brokerage;

    /**
     * The only radio option this binding exposes; UpdateJournalBinding also holds a sellButton, so
     * code shared by both forms cannot rely on that field here.
     */
    @NonNull
    public final RadioButton buyButton;

    @NonNull
    public final ImageView close1;

    @NonNull
    public final ImageView close2;

    @NonNull
    public final ImageView doc1;

    @NonNull
    public final ImageView doc2;

    /**
     * Typed as AutoCompleteTextView despite the Spinner suffix, so its choice is read and written
     * as text rather than through a Spinner selection index.
     */
    @NonNull
    public final AutoCompleteTextView entryConditionSpinner;

    @NonNull
    public final TextInputEditText entryDate;

    @NonNull
    public final TextInputLayout entryDateLayout;

    @NonNull
    public final LinearLayout entryLayoutList;

    @NonNull
    public final TextInputEditText entryNote;

    @NonNull
    public final AutoCompleteTextView exitConditionSpinner;

    @NonNull
    public final TextInputEditText exitDate;

    @NonNull
    public final TextInputLayout exitDateLayout;

    @NonNull
    public final LinearLayout exitLayoutList;

    @NonNull
    public final TextInputEditText exitNote;

    @NonNull
    public final TextInputEditText remark;

    @NonNull
    public final AutoCompleteTextView segmentSpinner;

    @NonNull
    public final AutoCompleteTextView sessionSpinner;

    @NonNull
    public final AutoCompleteTextView strategySpinner;

    @NonNull
    public final TextInputEditText symbol;

    @NonNull
    public final TextInputLayout symbolLayout;

    @NonNull
    public final AutoCompleteTextView timeframeSpinner;

    @NonNull
    public final AutoCompleteTextView tradeTypeSpinner;

    public ActivityAddJournalBinding(@NonNull RelativeLayout rootView, @NonNull Button add1,
            @NonNull Button add2, @NonNull Button addEntry, @NonNull Button addExit,
            @NonNull TextInputEditText brokerage, @NonNull RadioButton buyButton,
            @NonNull ImageView close1, @NonNull ImageView close2, @NonNull ImageView doc1,
            @NonNull ImageView doc2, @NonNull AutoCompleteTextView entryConditionSpinner,
            @NonNull TextInputEditText entryDate, @NonNull TextInputLayout entryDateLayout,
            @NonNull LinearLayout entryLayoutList, @NonNull TextInputEditText entryNote,
            @NonNull AutoCompleteTextView exitConditionSpinner, @NonNull TextInputEditText exitDate,
            @NonNull TextInputLayout exitDateLayout, @NonNull LinearLayout exitLayoutList,
            @NonNull TextInputEditText exitNote, @NonNull TextInputEditText remark,
            @NonNull AutoCompleteTextView segmentSpinner,
            @NonNull AutoCompleteTextView sessionSpinner,
            @NonNull AutoCompleteTextView strategySpinner, @NonNull TextInputEditText symbol,
            @NonNull TextInputLayout symbolLayout, @NonNull AutoCompleteTextView timeframeSpinner,
            @NonNull AutoCompleteTextView tradeTypeSpinner) {
        this.rootView = rootView;
        this.add1 = add1;
        this.add2 = add2;
        this.addEntry = addEntry;
        this.addExit = addExit;
        this.brokerage = brokerage;
        this.buyButton = buyButton;
        this.close1 = close1;
        this.close2 = close2;
        this.doc1 = doc1;
        this.doc2 = doc2;
        this.entryConditionSpinner = entryConditionSpinner;
        this.entryDate = entryDate;
        this.entryDateLayout = entryDateLayout;
        this.entryLayoutList = entryLayoutList;
        this.entryNote = entryNote;
        this.exitConditionSpinner = exitConditionSpinner;
        this.exitDate = exitDate;
        this.exitDateLayout = exitDateLayout;
        this.exitLayoutList = exitLayoutList;
        this.exitNote = exitNote;
        this.remark = remark;
        this.segmentSpinner = segmentSpinner;
        this.sessionSpinner = sessionSpinner;
        this.strategySpinner = strategySpinner;
        this.symbol = symbol;
        this.symbolLayout = symbolLayout;
        this.timeframeSpinner = timeframeSpinner;
        this.tradeTypeSpinner = tradeTypeSpinner;
    }
}
