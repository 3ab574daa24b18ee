/*
 * Concrete binding for the admin-camp fragment, which owns one included invite_component binding
 * as well as its views. The root ConstraintLayout takes slot 0, the include table places the
 * nested binding in slot 1, and the id table places the toolbar in slot 2. Two dirty bits are
 * kept: 0x1 for a change reported by the nested binding and 0x2 for a full invalidation.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * nested binding, so the two stay in step.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrevel.R;


  public class FragmentAdminCampBindingImpl extends FragmentAdminCampBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes ;
    private static final SparseIntArray sViewsWithIds;
    static {
      sIncludes = new ViewDataBinding.IncludedLayouts(3);
      // Index 0 means the include sits directly under the root view; the nested binding it
      // produces lands in slot 1.
      sIncludes.a(0, 
          new int[]{1},
          new int[]{com.selrevel.R.layout.invite_component},
          new String[]{"invite_component"});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.toolbar, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1;

    public FragmentAdminCampBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAdminCampBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The single local field is the nested selectedUser binding, and onFieldChange sees it as
      // local field id 0.
      super(bindingComponent, root, 1
          , (com.selrevel.databinding.InviteComponentBinding) bindings[1]
          , (com.selrevel.ui.toolbar.ToolbarComponent) bindings[2]
          );
      this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      setContainedBinding(this.selectedUser);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        selectedUser.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are 0.
        if (selectedUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 is ignored and reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedUser((com.selrevel.databinding.InviteComponentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedUser(com.selrevel.databinding.InviteComponentBinding SelectedUser, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.selectedUser.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Local flags are cleared first, then the nested binding's pending work runs; this binding
        // has nothing of its own to apply.
        executeBindingsOn(selectedUser);
    }

}
