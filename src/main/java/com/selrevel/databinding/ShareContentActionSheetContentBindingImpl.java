/*
 * Concrete binding for share_content_action_sheet_content: it collects the root and fifteen child
 * views into slots, passes all sixteen to the parent constructor and keeps one dirty flag. The
 * layout declares no variables or observed fields, so rebinding only clears the flag and no view
 * is ever written here. Anything shown in these views must be set by the code that holds the
 * binding.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class ShareContentActionSheetContentBindingImpl extends ShareContentActionSheetContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The fifteen ids take slots 1 to 15; slot 0 is the root, giving the 16 slots requested from
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vStick, 1);
    sViewsWithIds.put(R.id.tvShareContentTitle, 2);
    sViewsWithIds.put(R.id.ivAddPeople, 3);
    sViewsWithIds.put(R.id.clItemsContainer, 4);
    sViewsWithIds.put(R.id.rvActionSheet, 5);
    sViewsWithIds.put(R.id.clEmptyState, 6);
    sViewsWithIds.put(R.id.ivEmptyStateIcon, 7);
    sViewsWithIds.put(R.id.tvEmptyStateTitle, 8);
    sViewsWithIds.put(R.id.rvActionSheetShimmer, 9);
    sViewsWithIds.put(R.id.rvOptionsRecycler, 10);
    sViewsWithIds.put(R.id.clButtonContainer, 11);
    sViewsWithIds.put(R.id.clMessageContainer, 12);
    sViewsWithIds.put(R.id.tvNewMessage, 13);
    sViewsWithIds.put(R.id.vSecondSeparator, 14);
    sViewsWithIds.put(R.id.btSendMessage, 15);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 1 and executeBindings
   * clears it to 0.
   */
  private long mDirtyFlags = -1L;

  public ShareContentActionSheetContentBindingImpl(DataBindingComponent _bindingComponent,
      View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 16, sIncludes, sViewsWithIds));
  }

  private ShareContentActionSheetContentBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Arguments are taken by slot, not in parameter order: btSendMessage, the first view argument,
    // is slot 15, rootActionSheet is the root in slot 0, and vStick, the last argument, is slot 1.
    super(_bindingComponent, _root, 0, (AppCompatButton)_bindings[15], (ConstraintLayout)_bindings[11], (ConstraintLayout)_bindings[6], (ConstraintLayout)_bindings[4], (ConstraintLayout)_bindings[12], (ImageView)_bindings[3], (ImageView)_bindings[7], (CoordinatorLayout)_bindings[0], (RecyclerView)_bindings[5], (RecyclerView)_bindings[9], (RecyclerView)_bindings[10], (TextView)_bindings[8], (EditText)_bindings[13], (TextView)_bindings[2], (View)_bindings[14], (View)_bindings[1]);
    // Clears the root view's tag before setRootTag is handed _root.
    this.rootActionSheet.setTag(null);
    setRootTag(_root);
    // Left last so the rebind request happens only after every field and tag is in place.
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
        // Stays true from construction or invalidateAll until executeBindings next runs, under the
        // same lock that writes the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Any variable id is accepted and its value dropped, yet the call reports success.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole rebind, since no expression in this layout targets a
        // view.
        mDirtyFlags = 0;
    }
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: with no local fields observed, no field change can mark this binding dirty.
    return false;
  }
}
