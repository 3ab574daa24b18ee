/*
 * Binds a feed screen whose layout embeds a separate toolbar binding and has no bound variables of
 * its own, so nearly all of its work is forwarding to that child. Invalidation, pending-binding
 * checks, the lifecycle owner and binding execution all cascade to profileToolbar. A change
 * reported by the toolbar sets dirty bit 0x1 here.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrevel.R;

public class FragmentProfileFeedBindingImpl extends FragmentProfileFeedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view array has 4 slots: 0 is the root container, 1 the layout hosting the include, 2
        // the included toolbar binding and 3 the feed list, matching the casts in the private
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 1 holds one include, placed at slot 2 and inflated from profile_feed_toolbar.
        sIncludes.setIncludes(1, 
            new String[] {"profile_feed_toolbar"},
            new int[] {2},
            new int[] {R.layout.profile_feed_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedList, 3);
    }

    public FragmentProfileFeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentProfileFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field counted here is the toolbar, which onFieldChange handles as local
        // id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.selrevel.databinding.ProfileFeedToolbarBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.container.setTag(null);
        setContainedBinding(this.profileToolbar);
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag; the toolbar is invalidated separately below
                // because its dirty bits live in its own binding.
                mDirtyFlags = 0x2L;
        }
        profileToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a caller that waits on this binding
        // also waits on the toolbar.
        if (profileToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        profileToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileToolbar((com.selrevel.databinding.ProfileFeedToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileToolbar(ProfileFeedToolbarBinding ProfileToolbar, int fieldId) {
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
        synchronized(this) {
            // No views of this binding take bound values, so after clearing the flags the only
            // work is running the toolbar's pending bindings.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(profileToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
