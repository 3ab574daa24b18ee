/*
 * Connects an inflated subscribers screen to the fields of FragmentSubscribersBinding. A static
 * table gives the toolbar, Title and recycler ids slots 1 to 3. mapBindings fills a four-entry
 * array from the root, and the private constructor casts each slot into the parent constructor.
 * One dirty word, always read or written under the instance lock, tracks a pending rebind:
 * invalidateAll sets it, executeBindings zeroes it and hasPendingBindings reads it.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class FragmentSubscribersBindingImpl extends FragmentSubscribersBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selrevel_toolbar, 1);
        sViewsWithIds.put(R.id.Title, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }

    public FragmentSubscribersBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 4 must stay one above the highest slot in sViewsWithIds, which is 3 for
        // recycler. An id added at slot 4 without raising this would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSubscribersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the ConstraintLayout passed up as container. Slots go in the parent
        // constructor's parameter order, not slot order, which is why bindings[2] (Title) comes
        // first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.container.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs after super() and before this body, even though the
        // field is declared at the end, so the word ends at 2 rather than all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit value 2 is set, so hasPendingBindings stays true until executeBindings
                // next zeroes the word.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted. Any other id changes nothing and returns false, so the
        // caller can tell the id was not handled.
        if (17 == variableId) {
            setViewModel((com.selrevel.refactor.subscribers.SubscribersAndSubscriptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.selrevel.refactor.subscribers.SubscribersAndSubscriptionsViewModel ViewModel) {
        // The model is only stored; no dirty bit is raised here.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
