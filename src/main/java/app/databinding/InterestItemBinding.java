/*
 * Binds an interest item made of a root ConstraintLayout, a CardView container and a title
 * TextView, none of them tied to data. The root stays here as mboundView0 and the other two go to
 * the parent. The only dirty flag, 0x1, is set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

import com.selrevel.R;

public class InterestItemBinding extends app.databinding.CardLabelBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The card container is slot 1 and the title slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.interest_container, 1);
            sViewsWithIds.put(R.id.interest_title, 2);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InterestItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A size of 3 covers the root at slot 0 and the two mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private InterestItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root fills no parent parameter, so this class keeps it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first, empty rebind, so hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Returns true for any id and stores nothing.
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every call returns false.
        switch (localFieldId) {
            default: 
            return false;
        }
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
        flag 0 (0x1L): null
    flag mapping end*/
}
