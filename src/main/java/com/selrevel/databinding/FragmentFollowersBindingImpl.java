/*
 * Concrete subclass of FragmentFollowersBinding that collects the layout's views into an array,
 * using the id-to-index table below, and passes them to the superclass constructor. It tracks
 * pending work in a single dirty-flag field guarded by the instance lock. invalidateAll sets the
 * flag and executeBindings clears it without writing anything to the views.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

import unnamed.FollowersViewModel;

public class FragmentFollowersBindingImpl extends FragmentFollowersBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the array that mapBindings returns; slots 1 to 3 must
        // match the indexes read in the private constructor, and slot 0, read as the container,
        // has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selrevel_toolbar, 1);
        sViewsWithIds.put(R.id.Title, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }

    public FragmentFollowersBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array to hold slots 0 through 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFollowersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (Toolbar) bindings[1]
            , (RecyclerView) bindings[3]
        );
        this.container.setTag(null);
        setRootTag(root);
        // Called last, so the new binding ends construction with a pending flag of 0x2 after all
        // fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted; any other id returns false and leaves mViewModel
        // untouched, and a value with id 17 that is not a FollowersViewModel throws
        // ClassCastException.
        if (17 == variableId) {
            setViewModel((FollowersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FollowersViewModel ViewModel) {
        // Only stores the reference: it sets no dirty flag and requests no rebind, so setting a
        // model does not by itself schedule executeBindings.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the local field count of 0 given to the superclass, so no
        // observed field exists to report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
