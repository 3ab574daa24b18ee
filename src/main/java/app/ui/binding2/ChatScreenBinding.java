/*
 * Builds the concrete binding for new_message_fragment. The public constructor has mapBindings
 * gather the root and sixteen views with ids into a 17-slot array; the private one casts each slot
 * into the base constructor's order and keeps the root itself. It stores no variables or observed
 * fields, so the rebind cycle is one dirty flag under the instance lock: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class ChatScreenBinding extends ChatScreenBaseBinding {

    /**
     * Maps each view id to a slot number. These numbers and the indexes read in the private
     * constructor must agree, or a view lands in the wrong field or fails its cast.
     */
    public static final SparseIntArray VIEW_INDEXES;
    /**
     * Pending-rebind flag, read and written inside synchronized(this) by the methods below; any
     * nonzero value means a rebind is pending.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public ChatScreenBinding(DataBindingComponent bindingComponent, View view) {
        // 17 is slot 0 for the root plus slots 1 to 16 from VIEW_INDEXES; the null means there are
        // no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, VIEW_INDEXES));
    }

    // bindings holds the views found by mapBindings; index 0 is the root view
    private ChatScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: chat is bindings[4] because
        // R.id.chat maps to 4. A view of another type at a slot throws ClassCastException.
        super(bindingComponent, view, 0,
                (TextView) bindings[4],
                (ConstraintLayout) bindings[14],
                (Toolbar) bindings[1],
                (ProgressBar) bindings[13],
                (RecyclerView) bindings[12],
                (RecyclerView) bindings[9],
                (EditText) bindings[6],
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[8],
                (FrameLayout) bindings[2],
                (TextView) bindings[11],
                (ConstraintLayout) bindings[10],
                (TextView) bindings[3],
                (TextView) bindings[7],
                (ImageView) bindings[15],
                (TextView) bindings[16]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding under R.id.dataBinding on the view, the tag that
        // DataBindingUtil.getBinding reads back.
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.selrevel_toolbar, 1);
        VIEW_INDEXES.put(R.id.separator_toolbar, 2);
        VIEW_INDEXES.put(R.id.title, 3);
        VIEW_INDEXES.put(R.id.chat, 4);
        VIEW_INDEXES.put(R.id.search_constraint, 5);
        VIEW_INDEXES.put(R.id.search, 6);
        VIEW_INDEXES.put(R.id.to, 7);
        VIEW_INDEXES.put(R.id.selected_items_constraint, 8);
        VIEW_INDEXES.put(R.id.recycler_users, 9);
        VIEW_INDEXES.put(R.id.suggestions_constraint, 10);
        VIEW_INDEXES.put(R.id.suggestions, 11);
        VIEW_INDEXES.put(R.id.recycler, 12);
        VIEW_INDEXES.put(R.id.progressBar, 13);
        VIEW_INDEXES.put(R.id.empty_state_message, 14);
        VIEW_INDEXES.put(R.id.warning, 15);
        VIEW_INDEXES.put(R.id.warning_message, 16);
    }


    /**
     * With no bound expressions, a rebind only clears the flag, so hasPendingBindings returns
     * false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L)
                return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int type, Object object) {
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
