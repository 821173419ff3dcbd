/*
 * Maps the update_journal layout onto thirty-one typed, final fields: buttons, text inputs, radio
 * buttons, images, drop-down text views and two LinearLayout containers. It holds the same fields
 * as ActivityAddJournalBinding plus delete1, delete2 and sellButton. inflate builds the tree and
 * passes its root to bind. bind resolves every child by id in parameter order and either returns a
 * complete binding or throws naming the first id not found; getRoot returns the root bind was
 * given.
 */
package in.obnevel.tradingjournal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.obnevel.tradingjournal.R;

@SuppressWarnings("ALL")
public final class UpdateJournalBinding {
    /**
     * The view given to bind, cast instead of looked up, so the layout's top element must be a
     * RelativeLayout.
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

    @NonNull
    public final TextInputEditText brokerage;

    /**
     * buyButton and sellButton are separate fields. This class does not link them, so which side
     * is chosen has to be read from each button's checked state.
     */
    @NonNull
    public final RadioButton buyButton;

    @NonNull
    public final ImageView close1;

    @NonNull
    public final ImageView close2;

    /**
     * Present only in this binding, not in ActivityAddJournalBinding, so code serving both forms
     * must not expect these buttons on the add side.
     */
    @NonNull
    public final Button delete1;

    @NonNull
    public final Button delete2;

    @NonNull
    public final ImageView doc1;

    @NonNull
    public final ImageView doc2;

    /**
     * Typed as AutoCompleteTextView despite the Spinner name, so the chosen value is exposed as
     * text, not as a selection index.
     */
    @NonNull
    public final AutoCompleteTextView entryConditionSpinner;

    @NonNull
    public final TextInputEditText entryDate;

    /**
     * The TextInputLayout wrapper is bound separately from the entryDate field inside it; wrapper
     * features such as error text are set on this object, not on the field.
     */
    @NonNull
    public final TextInputLayout entryDateLayout;

    /**
     * A LinearLayout container; this class adds no children to it and holds it exactly as
     * inflated.
     */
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
    public final RadioButton sellButton;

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

    /**
     * Positional constructor with runs of same-typed parameters, such as the four Buttons add1 to
     * addExit and the many TextInputEditText fields. Two swapped arguments still compile and bind
     * the wrong view; bind passes them in exactly this order. No argument is checked for null.
     */
    public UpdateJournalBinding(@NonNull RelativeLayout rootView, @NonNull Button add1,
            @NonNull Button add2, @NonNull Button addEntry, @NonNull Button addExit,
            @NonNull TextInputEditText brokerage, @NonNull RadioButton buyButton,
            @NonNull ImageView close1, @NonNull ImageView close2, @NonNull Button delete1,
            @NonNull Button delete2, @NonNull ImageView doc1, @NonNull ImageView doc2,
            @NonNull AutoCompleteTextView entryConditionSpinner, @NonNull TextInputEditText entryDate,
            @NonNull TextInputLayout entryDateLayout, @NonNull LinearLayout entryLayoutList,
            @NonNull TextInputEditText entryNote, @NonNull AutoCompleteTextView exitConditionSpinner,
            @NonNull TextInputEditText exitDate, @NonNull TextInputLayout exitDateLayout,
            @NonNull LinearLayout exitLayoutList, @NonNull TextInputEditText exitNote,
            @NonNull TextInputEditText remark, @NonNull AutoCompleteTextView segmentSpinner,
            @NonNull RadioButton sellButton, @NonNull AutoCompleteTextView sessionSpinner,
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
        this.delete1 = delete1;
        this.delete2 = delete2;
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
        this.sellButton = sellButton;
        this.sessionSpinner = sessionSpinner;
        this.strategySpinner = strategySpinner;
        this.symbol = symbol;
        this.symbolLayout = symbolLayout;
        this.timeframeSpinner = timeframeSpinner;
        this.tradeTypeSpinner = tradeTypeSpinner;
    }

    /**
     * Returns the stored root with no lookup; every call gives the same instance.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateJournalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced to false so inflate returns the layout's own root, the view bind
        // expects, while a given parent can still provide its layout parameters.
        View root = inflater.inflate(R.layout.update_journal, parent, false);
        // With attachToParent true, parent must be non-null, because addView is invoked on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by its id under rootView; a missing one throws with the id's name.
     */
    @NonNull
    public static UpdateJournalBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so when a lookup fails and the block is left, it names the
        // view that was missing.
        int id;
        // Each null lookup breaks out of this labeled block to the throw after it; the return
        // inside is reached only after all thirty-one lookups succeed.
        missingId: {
            id = R.id.add1;
            // findViewById searches rootView and its descendants and returns the first match. The
            // assignment inserts a cast to Button, so a view with this id but another class throws
            // ClassCastException instead of hitting the null check.
            Button add1 = rootView.findViewById(id);
            if (add1 == null) {
                break missingId;
            }

            id = R.id.add2;
            Button add2 = rootView.findViewById(id);
            if (add2 == null) {
                break missingId;
            }

            id = R.id.addEntry;
            Button addEntry = rootView.findViewById(id);
            if (addEntry == null) {
                break missingId;
            }

            id = R.id.addExit;
            Button addExit = rootView.findViewById(id);
            if (addExit == null) {
                break missingId;
            }

            id = R.id.brokerage;
            TextInputEditText brokerage = rootView.findViewById(id);
            if (brokerage == null) {
                break missingId;
            }

            id = R.id.buyButton;
            RadioButton buyButton = rootView.findViewById(id);
            if (buyButton == null) {
                break missingId;
            }

            id = R.id.close1;
            ImageView close1 = rootView.findViewById(id);
            if (close1 == null) {
                break missingId;
            }

            id = R.id.close2;
            ImageView close2 = rootView.findViewById(id);
            if (close2 == null) {
                break missingId;
            }

            // delete1 and delete2 are required like every other view: a layout without them makes
            // bind throw, even if the rest is complete.
            id = R.id.delete1;
            Button delete1 = rootView.findViewById(id);
            if (delete1 == null) {
                break missingId;
            }

            id = R.id.delete2;
            Button delete2 = rootView.findViewById(id);
            if (delete2 == null) {
                break missingId;
            }

            id = R.id.doc1;
            ImageView doc1 = rootView.findViewById(id);
            if (doc1 == null) {
                break missingId;
            }

            id = R.id.doc2;
            ImageView doc2 = rootView.findViewById(id);
            if (doc2 == null) {
                break missingId;
            }

            id = R.id.entryConditionSpinner;
            AutoCompleteTextView entryConditionSpinner = rootView.findViewById(id);
            if (entryConditionSpinner == null) {
                break missingId;
            }

            id = R.id.entryDate;
            TextInputEditText entryDate = rootView.findViewById(id);
            if (entryDate == null) {
                break missingId;
            }

            id = R.id.entryDateLayout;
            TextInputLayout entryDateLayout = rootView.findViewById(id);
            if (entryDateLayout == null) {
                break missingId;
            }

            id = R.id.entryLayoutList;
            LinearLayout entryLayoutList = rootView.findViewById(id);
            if (entryLayoutList == null) {
                break missingId;
            }

            id = R.id.entryNote;
            TextInputEditText entryNote = rootView.findViewById(id);
            if (entryNote == null) {
                break missingId;
            }

            id = R.id.exitConditionSpinner;
            AutoCompleteTextView exitConditionSpinner = rootView.findViewById(id);
            if (exitConditionSpinner == null) {
                break missingId;
            }

            id = R.id.exitDate;
            TextInputEditText exitDate = rootView.findViewById(id);
            if (exitDate == null) {
                break missingId;
            }

            id = R.id.exitDateLayout;
            TextInputLayout exitDateLayout = rootView.findViewById(id);
            if (exitDateLayout == null) {
                break missingId;
            }

            id = R.id.exitLayoutList;
            LinearLayout exitLayoutList = rootView.findViewById(id);
            if (exitLayoutList == null) {
                break missingId;
            }

            id = R.id.exitNote;
            TextInputEditText exitNote = rootView.findViewById(id);
            if (exitNote == null) {
                break missingId;
            }

            id = R.id.remark;
            TextInputEditText remark = rootView.findViewById(id);
            if (remark == null) {
                break missingId;
            }

            id = R.id.segmentSpinner;
            AutoCompleteTextView segmentSpinner = rootView.findViewById(id);
            if (segmentSpinner == null) {
                break missingId;
            }

            // Since sellButton is required, a layout holding only buyButton makes bind throw with
            // this id's name.
            id = R.id.sellButton;
            RadioButton sellButton = rootView.findViewById(id);
            if (sellButton == null) {
                break missingId;
            }

            id = R.id.sessionSpinner;
            AutoCompleteTextView sessionSpinner = rootView.findViewById(id);
            if (sessionSpinner == null) {
                break missingId;
            }

            id = R.id.strategySpinner;
            AutoCompleteTextView strategySpinner = rootView.findViewById(id);
            if (strategySpinner == null) {
                break missingId;
            }

            id = R.id.symbol;
            TextInputEditText symbol = rootView.findViewById(id);
            if (symbol == null) {
                break missingId;
            }

            id = R.id.symbolLayout;
            TextInputLayout symbolLayout = rootView.findViewById(id);
            if (symbolLayout == null) {
                break missingId;
            }

            id = R.id.timeframeSpinner;
            AutoCompleteTextView timeframeSpinner = rootView.findViewById(id);
            if (timeframeSpinner == null) {
                break missingId;
            }

            id = R.id.tradeTypeSpinner;
            AutoCompleteTextView tradeTypeSpinner = rootView.findViewById(id);
            if (tradeTypeSpinner == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if it is not a RelativeLayout, even after
            // every child lookup succeeded.
            return new UpdateJournalBinding((RelativeLayout) rootView, add1, add2, addEntry, addExit, brokerage, buyButton, close1, close2, delete1, delete2, doc1, doc2, entryConditionSpinner, entryDate, entryDateLayout, entryLayoutList, entryNote, exitConditionSpinner, exitDate, exitDateLayout, exitLayoutList, exitNote, remark, segmentSpinner, sellButton, sessionSpinner, strategySpinner, symbol, symbolLayout, timeframeSpinner, tradeTypeSpinner);
        }
        // Turns the failing id into its package:type/entry resource name for the message; an id
        // unknown to these resources throws Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException naming only the first missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
