/*
 * Concrete binding for serie_item: it gathers the root and five child views into slots, hands five
 * to the parent and keeps the root privately. No variables are bound, so the class only tracks a
 * dirty flag that executeBindings clears.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class SerieItemBindingImpl extends SerieItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids take slots 1 to 5 and the root takes slot 0, so mapBindings is asked for 6 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.serie, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.episodes, 3);
    sViewsWithIds.put(R.id.image_verified, 4);
    sViewsWithIds.put(R.id.line_separator, 5);
  }

  /**
   * Every bit set at start; invalidateAll in the constructor sets it to 1, and executeBindings
   * resets it to 0.
   */
  private long mDirtyFlags = -1L;

  /**
   * Holds the root from slot 0, since the parent class has no field for the root view.
   */
  private final ConstraintLayout mboundView0;

  public SerieItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
  }

  private SerieItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Slots do not follow parameter order: episodes, the first view argument, is slot 3, and serie
    // is slot 1.
    super(_bindingComponent, _root, 0, (TextView)_bindings[3], (ImageView)_bindings[4], (ImageView)_bindings[5], (ConstraintLayout)_bindings[1], (TextView)_bindings[2]);
    this.mboundView0 = (ConstraintLayout)_bindings[0];
    // Clears the tag on the root view before setRootTag is given _root.
    this.mboundView0.setTag(null);
    setRootTag(_root);
    // Called only after all fields are set, so a rebind it requests sees a complete binding.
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
    boolean variableSet = true;
    // Returns true for any id while ignoring the value.
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
