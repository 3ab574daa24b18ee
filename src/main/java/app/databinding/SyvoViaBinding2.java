/*
 * Connects a layout of a list, two plain views and two constraint layouts to the parent's fields,
 * and accepts two variables. setVariable stores the ViewCallback under id 6 directly in model and
 * routes id 13 through setViewModel. Neither path sets a dirty bit, so the dirty cycle runs only
 * from invalidateAll, which the constructor calls. executeBindings clears the flags without
 * updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class SyvoViaBinding2 extends SyvoViaBinding {

    /**
     * Slot 0 is the tagged root; slots 1 to 4 come from the ids below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_empties_states, 1);
        sViewsWithIds.put(R.id.cl_shimmer_profile_post, 2);
        sViewsWithIds.put(R.id.root_container, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }

    public SyvoViaBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SyvoViaBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; slots 1 and 2 are cast to plain View, and the root, slot 0, is the
        // third argument.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                );
        // Clears the root's binding tag after mapping.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidation bit here is 0x4; nothing in this class sets 0x1 or 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 is stored straight into model without marking dirty or requesting a rebind.
        if (6 == variableId) {
            this.model = (app.syvovia.observe.ViewCallback) variable;
        }
        else if (13 == variableId) {
            // Id 13 goes through setViewModel; any other id falls to the else branch and returns
            // false.
            setViewModel((com.selrevel.ui.syvovia.viewmodel.SyvoViaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.selrevel.ui.syvovia.viewmodel.SyvoViaViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass only resets the flags; hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
