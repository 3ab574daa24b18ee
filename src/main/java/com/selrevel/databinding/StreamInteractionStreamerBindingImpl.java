/*
 * Concrete binding for stream_interaction_streamer that locates its views once and never writes to
 * them afterwards. The static table gives each child view id a slot from 1 to 12.
 * ViewDataBinding.mapBindings fills a 13-entry array in which slot 0 holds the root, and the private
 * constructor casts each slot into the matching superclass field. A single dirty flag, guarded by
 * the instance lock, tracks whether a rebind is pending; executeBindings only clears it, because
 * the binding observes no fields and stores no variables.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.selrevel.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

public class StreamInteractionStreamerBindingImpl extends StreamInteractionStreamerBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * The slot numbers here must match the indices cast in the private constructor. For example,
   * comment_text is put at 7 and bindings[7] is cast to EditText as commentText, so renumbering
   * one side without the other shifts views into the wrong fields or makes a cast fail.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline60, 1);
    sViewsWithIds.put(R.id.rlChatViewer, 2);
    sViewsWithIds.put(R.id.comments, 3);
    sViewsWithIds.put(R.id.clTitleAndDescriptionContainer, 4);
    sViewsWithIds.put(R.id.title_separator, 5);
    sViewsWithIds.put(R.id.tvTitle, 6);
    sViewsWithIds.put(R.id.comment_text, 7);
    sViewsWithIds.put(R.id.clChatInputLabel, 8);
    sViewsWithIds.put(R.id.dots, 9);
    sViewsWithIds.put(R.id.iv_share_content, 10);
    sViewsWithIds.put(R.id.ivSwitchCamera, 11);
    sViewsWithIds.put(R.id.clLovesLikesPlayerContainer, 12);
  }

  /**
   * Starts with every bit set, so hasPendingBindings already reports true before the constructor's
   * invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = -1L;

  public StreamInteractionStreamerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private StreamInteractionStreamerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 agrees with onFieldChange, which always returns false.
    super(bindingComponent, root, 0
    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
    , (android.widget.EditText) bindings[7]
    , (androidx.recyclerview.widget.RecyclerView) bindings[3]
    , (android.widget.ImageView) bindings[9]
    , (androidx.constraintlayout.widget.Guideline) bindings[1]
    , (android.widget.ImageView) bindings[10]
    , (android.widget.ImageView) bindings[11]
    , (android.widget.RelativeLayout) bindings[2]
    , (android.widget.ImageView) bindings[5]
    , (android.widget.TextView) bindings[6]
    );
    this.bottomConstraint.setTag(null);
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
  public boolean setVariable(int variableId, Object variable) {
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
      mDirtyFlags = 0;
    }
  }
}
