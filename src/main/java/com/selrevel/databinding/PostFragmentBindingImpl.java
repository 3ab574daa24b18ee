/*
 * Binds post_fragment by filling a three-slot array: slot 0 is the root container, slot 1 the
 * included toolbar binding and slot 2 the post list found by id. The private constructor hands
 * those slots to the parent. All state lives in mDirtyFlags, which is read and written only under
 * the instance lock. invalidateAll sets 0x2, a toolbar change sets 0x1, and executeBindings clears
 * both and then runs the toolbar's pending bindings.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class PostFragmentBindingImpl extends PostFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 3 to match the three binding slots that mapBindings fills below; the include entry
        // is registered under slot 0, the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // the toolbar layout is included at binding index 1
        sIncludes.setIncludes(0,
            new String[] {"post_detail_toolbar"},
            new int[] {1},
            new int[] {R.layout.post_detail_toolbar});
        // Views with neither a root nor an include role are found by id. post goes to slot 2,
        // which the constructor casts to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.post, 2);
    }

    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x2 before
     * any other method can read it.
     */
    private long mDirtyFlags = -1L;

    public PostFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PostFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the toolbar, which onFieldChange handles as local
        // field 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (PostDetailToolbarBinding) bindings[1]
            );
        this.container.setTag(null);
        // The toolbar is registered as a contained binding before invalidateAll runs, and
        // invalidateAll then invalidates the toolbar as well.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock covers only the flag write; the toolbar's invalidateAll and requestRebind run
        // outside it.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending if this binding has dirty bits or the toolbar does. For example,
            // flags of 0 with a dirty toolbar still return true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id, ignores the value and always reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar; any other id returns false.
                return onChangeToolbar((PostDetailToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(PostDetailToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field 0 marks this binding dirty. For example, flags of 0x2 after
                        // invalidateAll become 0x3, while any other fieldId returns false and
                        // leaves the flags unchanged.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar's bindings run, so a change reported during
            // that run sets new bits instead of being wiped out.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
