/*
 * Binds a filter panel layout that holds no data variables. The public constructor gathers 23
 * views with mapBindings. The private constructor casts 22 of them into the superclass and keeps
 * the root itself in rootLayout5. Rebinding is a flag cycle: invalidateAll sets dirtyFlags to 1
 * and requests a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it
 * is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;
import com.selrevel.utils.customviews.CustomPayoutFilterButton;

public class FilterPanelBinding extends PayoutFilterBinding {

    // maps view ids to their index in the bindings array
    public static final SparseIntArray viewIds = new SparseIntArray();
    // views
    public final ConstraintLayout rootLayout5;
    /**
     * Overwritten to 1 by invalidateAll before the constructor returns, so a new binding starts
     * with pending bindings.
     */
    public long dirtyFlags = -1;

    static {
        // Ids map to indices 1 to 22, leaving 0 for the root; for example, R.id.apply sits at 21
        // and becomes the first superclass argument.
        viewIds.put(R.id.filter_by_title, 1);
        viewIds.put(R.id.reset, 2);
        viewIds.put(R.id.separator, 3);
        viewIds.put(R.id.period_title, 4);
        viewIds.put(R.id.period_constraint, 5);
        viewIds.put(R.id.period_today, 6);
        viewIds.put(R.id.period_week, 7);
        viewIds.put(R.id.period_month, 8);
        viewIds.put(R.id.period_quarter, 9);
        viewIds.put(R.id.period_year, 10);
        viewIds.put(R.id.period_all, 11);
        viewIds.put(R.id.content_type_title, 12);
        viewIds.put(R.id.content_type_constraint, 13);
        viewIds.put(R.id.content_misabex, 14);
        viewIds.put(R.id.content_audio, 15);
        viewIds.put(R.id.content_plus, 16);
        viewIds.put(R.id.content_posts, 17);
        viewIds.put(R.id.content_stories, 18);
        viewIds.put(R.id.content_live, 19);
        viewIds.put(R.id.content_chatroom, 20);
        viewIds.put(R.id.apply, 21);
        viewIds.put(R.id.apply_text, 22);
    }

    public FilterPanelBinding(DataBindingComponent bindingComponent, View view) {

        // 23 slots: the 22 ids above plus the root at index 0.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 23, null, viewIds));
    }

    /**
     * Stores bindings from a view
     *
     * @param bindings tuple of bindings from this view
     */
    private FilterPanelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {

        // Arguments are ordered for the superclass constructor: apply (21) and apply_text (22)
        // come first, and the separator at index 3 is passed last as a plain View. Each cast
        // throws ClassCastException if the view at that index has another type.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[21], (TextView) bindings[22], (CustomPayoutFilterButton) bindings[15],
                (CustomPayoutFilterButton) bindings[20], (CustomPayoutFilterButton) bindings[14], (CustomPayoutFilterButton) bindings[19],
                (CustomPayoutFilterButton) bindings[16], (CustomPayoutFilterButton) bindings[17], (CustomPayoutFilterButton) bindings[18],
                (ConstraintLayout) bindings[13], (TextView) bindings[12], (TextView) bindings[1], (CustomPayoutFilterButton) bindings[11],
                (ConstraintLayout) bindings[5], (CustomPayoutFilterButton) bindings[8], (CustomPayoutFilterButton) bindings[9], (TextView) bindings[4],
                (CustomPayoutFilterButton) bindings[6], (CustomPayoutFilterButton) bindings[7], (CustomPayoutFilterButton) bindings[10],
                (TextView) bindings[2], (View) bindings[3]);
        this.rootLayout5 = (ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root, while the dataBinding tag set next lets this binding
        // be looked up from the view.
        this.rootLayout5.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * There are no variables or expressions to apply, so running the bindings only marks the
     * binding clean.
     */
    @Override
    public void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No observable fields are registered, so every id falls to default and returns false, which
     * requests no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            default:

                return false;
        }
    }

    /**
     * Returns true for any variable id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        return variableSet;
    }

    /**
     * requestRebind runs after the lock is released, so the lock guards only the flag write.
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
