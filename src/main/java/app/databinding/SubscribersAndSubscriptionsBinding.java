/*
 * Binds a subscribers screen made of a root ConstraintLayout, a toolbar, a title TextView and a
 * RecyclerView. The view model variable is accepted but dropped, so no data reaches the views. The
 * rebind cycle only sets and clears flag 0x2, the single flag in this binding's mapping.
 */
package app.databinding;

import android.view.View;

import com.selrevel.R;

public class SubscribersAndSubscriptionsBinding extends app.databinding.SubscribersBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar is slot 1, the title slot 2 and the recycler slot 3. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.selrevel_toolbar, 1);
            sViewsWithIds.put(R.id.Title, 2);
            sViewsWithIds.put(R.id.recycler, 3);
    }

    public SubscribersAndSubscriptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A size of 4 covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SubscribersAndSubscriptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is title, root, toolbar, recycler, so the casts read slots 2, 0, 1,
        // 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2, the one flag in this binding's mapping. Any nonzero value keeps
                // hasPendingBindings true.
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
        // Id 17 returns true after the cast even though the setter keeps nothing. A value of the
        // wrong type still throws ClassCastException.
        if (17 == variableId) {
            setViewModel((com.selrevel.refactor.subscribers.SubscribersAndSubscriptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // the view model is not used by this layout
    @Override
    public void setViewModel(com.selrevel.refactor.subscribers.SubscribersAndSubscriptionsViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
