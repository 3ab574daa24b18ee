/*
 * Concrete chatroom binding that maps 11 view slots and builds the four included layouts into
 * their own bindings. It forwards invalidation, pending checks, the lifecycle owner and execution
 * to those nested bindings. Each nested binding is watched as a local field, so a change reported
 * by one sets its own dirty bit here. The layout has no variables, so executing only clears this
 * binding's flags and then runs each nested binding.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class FragmentChatroomBindingImpl extends FragmentChatroomBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1, the ConstraintLayout rootLayout, holds the four included layouts. They land in slots
    // 2 to 5 in the order header, input text, popup, loves popup, and each uses the layout id and
    // tag name at the same index.
    sIncludes = new IncludedLayouts(11);
    sIncludes.setIncludes(1, 
        new String [] {"chatroom_custom_header", "chatroom_custom_input_text", "chatroom_custom_popup", "chatroom_custom_loves_popup"},
        new int[] {2, 3, 4, 5},
        new int [] {R.layout.chatroom_custom_header,
            R.layout.chatroom_custom_input_text,
            R.layout.chatroom_custom_popup,
            R.layout.chatroom_custom_loves_popup});
    // Views with ids take slots 6 to 10, and slot 0 is the LinearLayout root, for 11 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_container, 6);
    sViewsWithIds.put(R.id.rvChatReader, 7);
    sViewsWithIds.put(R.id.clEmptyChat, 8);
    sViewsWithIds.put(R.id.ivEmptyChatIcon, 9);
    sViewsWithIds.put(R.id.tvMoreMessages, 10);
  }
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public FragmentChatroomBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentChatroomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 4 gives one field per nested binding. Their field ids follow a
    // different order from the slots; see onFieldChange.
    super(bindingComponent, root, 4
        , (ConstraintLayout) bindings[8], (ChatroomCustomInputTextBinding) bindings[3]
        , (ChatroomCustomLovesPopupBinding) bindings[5], (ChatroomCustomPopupBinding) bindings[4]
        , (ChatroomCustomHeaderBinding) bindings[2], (ImageView) bindings[9]
        , (ConstraintLayout) bindings[1], (RecyclerView) bindings[7]
        , (TextView) bindings[10], (FragmentContainerView) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rootLayout.setTag(null);
    setContainedBinding(iChatroomInput);
    setContainedBinding(iChatroomLovesPopUp);
    setContainedBinding(iChatroomPopUp);
    setContainedBinding(iHeader);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The owner is set on this binding first and then on each nested binding, so all five bindings
   * share one owner.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    iHeader.setLifecycleOwner(lifecycleOwner);
    iChatroomInput.setLifecycleOwner(lifecycleOwner);
    iChatroomPopUp.setLifecycleOwner(lifecycleOwner);
    iChatroomLovesPopUp.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only flag 4, the full-invalidation flag, and drops any per-child bits. Each child
        // is then invalidated on its own before one rebind is requested.
        mDirtyFlags = 0x10L;
    }
    iHeader.invalidateAll();
    iChatroomInput.invalidateAll();
    iChatroomPopUp.invalidateAll();
    iChatroomLovesPopUp.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true if this binding is dirty or if any nested binding still has work. The children
   * are checked in the order header, input, popup, loves popup, and the first hit returns.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (iHeader.hasPendingBindings()) {
      return true;
    }
    if (iChatroomInput.hasPendingBindings()) {
      return true;
    }
    if (iChatroomPopUp.hasPendingBindings()) {
      return true;
    }
    if (iChatroomLovesPopUp.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * The flags are cleared before the nested bindings run. A child change that arrives during
   * execution therefore sets a fresh bit instead of being wiped.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(iHeader);
    ViewDataBinding.executeBindingsOn(iChatroomInput);
    ViewDataBinding.executeBindingsOn(iChatroomPopUp);
    ViewDataBinding.executeBindingsOn(iChatroomLovesPopUp);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps the local field id to its nested binding: 0 is the popup, 1 the header, 2 the input, 3
    // the loves popup. Any other id returns false. For example, a header change arrives as id 1
    // and goes to onChangeIHeader, which sets bit 0x2 when fieldId is 0.
    switch (localFieldId) {
      case 0:
        return onChangeIChatroomPopUp((ChatroomCustomPopupBinding) object, fieldId);
      case 1:
        return onChangeIHeader((ChatroomCustomHeaderBinding) object, fieldId);
      case 2:
        return onChangeIChatroomInput((ChatroomCustomInputTextBinding) object, fieldId);
      case 3:
        return onChangeIChatroomLovesPopUp((ChatroomCustomLovesPopupBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIChatroomInput(ChatroomCustomInputTextBinding binding, int fieldId) {
    // Only fieldId 0 marks the binding dirty; any other field id returns false and leaves the
    // flags as they were.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeIChatroomLovesPopUp(ChatroomCustomLovesPopupBinding binding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeIChatroomPopUp(ChatroomCustomPopupBinding binding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeIHeader(ChatroomCustomHeaderBinding binding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): iChatroomPopUp
      flag 1 (0x2L): iHeader
      flag 2 (0x4L): iChatroomInput
      flag 3 (0x8L): iChatroomLovesPopUp
      flag 4 (0x10L): null
    flag mapping end*/
}
