/*
 * Concrete landing binding that ties an included toolbar binding to its own life: invalidation,
 * pending checks and the lifecycle owner are forwarded to it, and its field changes mark this
 * binding dirty. Of the three variables, only the toolbar handler sets a dirty bit, triggers a
 * rebind and is pushed into a view, reaching the toolbar in executeBindings. Dirty bits are 0x1
 * for a toolbar field change, 0x4 for a new toolbar handler and 0x10 for a full invalidation.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrevel.R;
import com.selrevel.ui.landing.viewmodel.LandingViewModel;

import unnamed.LandingHandlers;
import unnamed.ToolbarHandler;

public class ActivityLandingBindingImpl extends ActivityLandingBinding {
    /**
     * -1 sets every bit, 0x14 included, so work is pending from construction.
     */
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the five binding slots; the entry for slot 0 places the
        // selrevel_complete_toolbar include in slot 1, which is why the id table starts at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.set(0, new int[]{1},
            new int[] {R.layout.selrevel_complete_toolbar},
            new String[] {"selrevel_complete_toolbar"});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host, 2);
        sViewsWithIds.put(R.id.room_info, 3);
        sViewsWithIds.put(R.id.nav_view, 4);
    }

    public ActivityLandingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityLandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 declares one observed local field, the toolbar binding, which arrives in onFieldChange
        // as localFieldId 0.
        super (bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings [0]
            , (androidx.fragment.app.FragmentContainerView) bindings [2]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings [4]
            , (com.selrevel.refactor.ixnenor.FloatingIxneNorNotification) bindings [3]
            , (SelrevelCompleteToolbarBinding) bindings [1]
            );
        this.container.setTag(null);
        // Done before invalidateAll, so the toolbar is registered before the first rebind is
        // requested.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Forwarded so the included toolbar is fully invalidated together with this layout.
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
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id routes to one setter; only setToolbarHandler also marks a dirty bit and requests
        // a rebind.
        if (6 == variableId) {
            setHandler((LandingHandlers.Listener) variable);
        }
        else if (16 == variableId) {
            setToolbarHandler((ToolbarHandler) variable);
        }
        else if (13 == variableId) {
            setState((LandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable LandingHandlers.Listener Handler) {
        this.mHandler = Handler;

    }
    @Override
    public void setState(@Nullable LandingViewModel State) {
        this.mState = State;

    }
    @Override
    public void setToolbarHandler(@Nullable ToolbarHandler ToolbarHandler) {
        this.mToolbarHandler = ToolbarHandler;
        synchronized(this) {
            // ORing keeps bits already set; after a toolbar change (0x1), a new handler gives 0x5.
            mDirtyFlags |= 0x4L;
        }
        // 16 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar receives the same owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 is the toolbar, the only local field declared in the constructor.
                return onChangeToolbar((SelrevelCompleteToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(SelrevelCompleteToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 of the toolbar marks this binding dirty; any other field returns
            // false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made while the rest of the method runs
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarHandler toolbarHandler = mToolbarHandler;

        // 0x14 covers a new handler (0x4) and a full invalidation (0x10). A toolbar-only change
        // leaves 0x1, and 0x1 & 0x14 is 0, so the handler is not reassigned but the toolbar still
        // executes below.
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbar.setHandler(toolbarHandler);
        }
        // Runs on every pass, whatever the flags, so the toolbar applies its own pending bindings.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
