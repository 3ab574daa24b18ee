/*
 * Concrete binding for profile_toolbar: it maps 12 view ids to slots 1 to 12, reads the 13 views
 * from the array mapBindings returns and passes them in the parent's parameter order. Rebind state
 * is one dirty-flag word guarded by the instance lock. invalidateAll sets it and requests a
 * rebind, and executeBindings only clears it, since no values are bound to views here.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ProfileToolbarBindingImpl extends ProfileToolbarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers match the indexes the private constructor reads, for example button_settings is
    // 2 and bindings[2] becomes buttonSettings.
    sViewsWithIds.put(R.id.container , 1);
    sViewsWithIds.put(R.id.button_settings , 2);
    sViewsWithIds.put(R.id.ivShareToDm , 3);
    sViewsWithIds.put(R.id.wallet , 4);
    sViewsWithIds.put(R.id.walletNotificationDot , 5);
    sViewsWithIds.put(R.id.text_title , 6);
    sViewsWithIds.put(R.id.logo_constrain , 7);
    sViewsWithIds.put(R.id.text_subscribers , 8);
    sViewsWithIds.put(R.id.tool_bar_tab , 9);
    sViewsWithIds.put(R.id.tool_bar_love_container , 10);
    sViewsWithIds.put(R.id.tool_bar_love , 11);
    sViewsWithIds.put(R.id.text_love , 12);
  }

  public ProfileToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 13 covers slots 0 to 12; slot 0 holds the toolbar, which has no id entry above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ProfileToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.appcompat.widget.Toolbar) bindings[0]
      , (android.widget.ImageView) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[6]
      , (android.widget.ImageView) bindings[11]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[4]
      , (android.view.View) bindings[5]
      );
    // Clears the toolbar's tag, then setRootTag(root) and invalidateAll run, leaving the flag at 1
    // until executeBindings.
    this.selrevelToolbar.setTag(null);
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

  public boolean setVariable(int variableId, Object variable) {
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
  /**
   * This initializer runs after the parent constructor and before invalidateAll sets the flag to
   * 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
