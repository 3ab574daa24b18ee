/*
 * Concrete binding for the search post screen. The root doubles as the container, the
 * post_detail_toolbar layout is included as a child binding, and post_list sits in slot 2. It
 * tracks only whether work is pending and forwards invalidation, the lifecycle owner and binding
 * passes to the toolbar. The view model is stored but bound to no view.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrevel.R;

public class FragmentSearchPostBindingImpl extends FragmentSearchPostBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root (0), the included toolbar (1) and the RecyclerView (2). The
        // include is declared on slot 0, the root itself.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"post_detail_toolbar"},
            new int[] {1},
            new int[] {R.layout.post_detail_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.post_list, 2);
    }

    // Dirty Flag
    private  long mDirtyFlags = -1L;
    public FragmentSearchPostBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSearchPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar include, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.selrevel.databinding.PostDetailToolbarBinding) bindings[1]
            );
        this.container.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation. Together with toolbar.invalidateAll, it makes
                // hasPendingBindings true until both passes have run.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 17 routes to setViewModel; any other id is reported as not set.
        if (17 == variableId) {
            setViewModel((com.selrevel.refactor.selrevel.searchpost.SearchPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.selrevel.refactor.selrevel.searchpost.SearchPostViewModel ViewModel) {
        // Only stores the reference. executeBindings reads nothing from the view model, so no bit
        // is set and no rebind is asked for.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.selrevel.databinding.PostDetailToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.selrevel.databinding.PostDetailToolbarBinding Toolbar, int fieldId) {
        // A toolbar change with fieldId 0 sets bit 0x1. executeBindings does not test that bit, so
        // its only effect is on hasPendingBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags without testing them and always runs the toolbar's pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
