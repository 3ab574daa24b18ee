/*
 * Concrete binding for the forgot-password dialog. ViewDataBinding.mapBindings fills a six-slot array from the
 * root view, using sViewsWithIds to place each child that has an id. The private constructor casts
 * slots 1 to 5 into the superclass's typed fields and keeps slot 0, the root ConstraintLayout, in
 * its own field. The only state is one dirty bit, which invalidateAll sets and executeBindings
 * clears, because the layout has no variables or observed fields.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;


  public class ForgotPasswordDialogBindingImpl extends ForgotPasswordDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.forgot_password_title, 1);
      sViewsWithIds.put(R.id.forgot_password_message, 2);
      sViewsWithIds.put(R.id.email, 3);
      sViewsWithIds.put(R.id.cancel, 4);
      sViewsWithIds.put(R.id.confirm, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1;

    public ForgotPasswordDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
      // The size 6 counts the root plus the five ids in sViewsWithIds; a smaller array would leave
      // no room for slot 5.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The arguments follow the superclass parameter order, not the slot numbers: cancel is slot
      // 4, confirm is 5, email is 3, the message is 2 and the title is 1.
      super(bindingComponent, root, 0
          , (android.widget.TextView) bindings[4]
          , (android.widget.TextView) bindings[5]
          , (android.widget.EditText) bindings[3]
          , (android.widget.TextView) bindings[2]
          , (android.widget.TextView) bindings[1]
          );
      this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
