/*
 * Binds a terms layout whose title, subtitle, item list, disclaimer and accept views are looked up
 * by id. It declares no variables or observed fields, so a rebind has nothing to update and only
 * clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class TermsBinding extends ViewBaseBinding {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray viewIdMap;
    /**
     * Index 0 of the bindings array, the layout root, which is not in viewIdMap.
     */
    public final ConstraintLayout rootLayout;

    static {
        // Indices 1 to 5 are found by view id; with the root at 0 the array holds 6 slots.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.subtitle, 2);
        viewIdMap.put(R.id.items, 3);
        viewIdMap.put(R.id.disclaimer, 4);
        viewIdMap.put(R.id.accept, 5);
    }

    public long dirtyFlags = -1L;

    public TermsBinding(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private TermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields; the views are passed from index 5 down to 1.
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[4],
                (RecyclerView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags makes hasPendingBindings return false after the constructor's
     * invalidateAll pass.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
