/*
 * Concrete binding for the report disclaimer layout. It locates the twelve views once through
 * mapBindings and hands them to the abstract parent. It declares no variables and observes
 * nothing, so its rebind cycle only raises and clears a single dirty bit.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import com.selrevel.R;

public class ActivityDorrevoBindingImpl extends ActivityDorrevoBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0, the root container, has no entry
   * here, and its tag is cleared in the constructor instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.guideline_hor_15, 1);
    sViewsWithIds.put(R.id.guideline_hor_25, 2);
    sViewsWithIds.put(R.id.guideline_hor_75, 3);
    sViewsWithIds.put(R.id.guideline_hor_90, 4);
    sViewsWithIds.put(R.id.guideline_ver_15, 5);
    sViewsWithIds.put(R.id.guideline_ver_50, 6);
    sViewsWithIds.put(R.id.guideline_ver_85, 7);
    sViewsWithIds.put(R.id.header_image, 8);
    sViewsWithIds.put(R.id.login, 9);
    sViewsWithIds.put(R.id.forgot_pass, 10);
    sViewsWithIds.put(R.id.login_signup_button, 11);
  }

  public ActivityDorrevoBindingImpl(@NonNull DataBindingComponent component,
      @NonNull View root) {
    // 12 is the slot count: the root at 0 plus the eleven ids mapped above.
    this(component, root, mapBindings(component, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityDorrevoBindingImpl(DataBindingComponent component, View root,
      Object[] bindings) {
    // Slots follow layout order, not parameter order: forgotPass comes from slot 10 yet is the
    // second view argument. The 0 means no observed fields, which is why onFieldChange always
    // returns false.
    super(component, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.Button) bindings[11]
        );
    this.container.setTag(null);
    setRootTag(root);
    // Field initializers ran before this body, so the all-ones dirty value is replaced by 0x1 here
    // and a rebind is requested.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so executing only clears the flag, after which
      // hasPendingBindings reports false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
