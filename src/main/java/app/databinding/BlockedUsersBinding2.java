/*
 * Binds a layout whose root ConstraintLayout holds a TextView, an EditText and a RecyclerView, and
 * hands all four views to the BlockedUsersBinding base without pushing any data into them. The
 * constructor gathers the views with mapBindings, stores the binding on the root and marks it
 * dirty. The scheduled pass through executeBindings only clears the flags, so filling the views is
 * left to other code.
 */
package app.databinding;

import android.view.View;

public class BlockedUsersBinding2 extends BlockedUsersBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, so slots 0
     * to 3 match the size 4 passed in the constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrevel.R.id.title, 1);
        sViewsWithIds.put(com.selrevel.R.id.search, 2);
        sViewsWithIds.put(com.selrevel.R.id.recycler, 3);
    }

    public BlockedUsersBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private BlockedUsersBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        root.setTag(com.selrevel.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with one bit; any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            // the view model is accepted but nothing in the layout is bound to it
            com.selrevel.refactor.selrevel.blockedusers.BlockedUsersViewModel viewModel = (com.selrevel.refactor.selrevel.blockedusers.BlockedUsersViewModel) variable;
        }
        else {
            // Ids other than 17 return false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.selrevel.refactor.selrevel.blockedusers.BlockedUsersViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
