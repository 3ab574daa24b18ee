/*
 * Gives typed access to the fragment_chatroom layout: plain views, plus four nested bindings for
 * the header, input, popup and loves popup sections. Callers reach those sections' views through
 * the nested binding objects. A subclass sets every field once through the constructor. The
 * inflate overloads build the tree from the layout resource, and bind wraps an existing tree, both
 * through ViewDataBinding. The overloads without a component read DataBindingUtil's mapper and
 * delegate with a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class FragmentChatroomBinding extends ViewDataBinding {
  public final ConstraintLayout clEmptyChat;

  /**
   * This and the next three fields hold binding objects, not views; the section's own views are
   * reached through their fields.
   */
  public final ChatroomCustomInputTextBinding iChatroomInput;

  public final ChatroomCustomLovesPopupBinding iChatroomLovesPopUp;

  public final ChatroomCustomPopupBinding iChatroomPopUp;

  public final ChatroomCustomHeaderBinding iHeader;

  public final ImageView ivEmptyChatIcon;

  public final ConstraintLayout rootLayout;

  public final RecyclerView rvChatReader;

  public final TextView tvMoreMessages;

  public final FragmentContainerView videoContainer;

  /**
   * Arguments must follow field order, because each is assigned by position. The four nested
   * bindings sit between clEmptyChat and ivEmptyChatIcon.
   */
  public FragmentChatroomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEmptyChat, ChatroomCustomInputTextBinding iChatroomInput,
      ChatroomCustomLovesPopupBinding iChatroomLovesPopUp,
      ChatroomCustomPopupBinding iChatroomPopUp, ChatroomCustomHeaderBinding iHeader,
       ImageView ivEmptyChatIcon,  ConstraintLayout rootLayout,
       RecyclerView rvChatReader, TextView tvMoreMessages,
       FragmentContainerView videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmptyChat = clEmptyChat;
    this.iChatroomInput = iChatroomInput;
    this.iChatroomLovesPopUp = iChatroomLovesPopUp;
    this.iChatroomPopUp = iChatroomPopUp;
    this.iHeader = iHeader;
    this.ivEmptyChatIcon = ivEmptyChatIcon;
    this.rootLayout = rootLayout;
    this.rvChatReader = rvChatReader;
    this.tvMoreMessages = tvMoreMessages;
    this.videoContainer = videoContainer;
  }

  public static FragmentChatroomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentChatroomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentChatroomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chatroom, root, attachToRoot, component);
  }

  /**
   * With no parent, this ends in inflateInternal with a null root and attachToRoot false, so the
   * tree is left unattached.
   */
  public static FragmentChatroomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentChatroomBinding inflate(LayoutInflater inflater, Object component) {
    return (FragmentChatroomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chatroom, null, false, component);
  }

  public static FragmentChatroomBinding bind(View view) {
    return bind(view, null);
  }

  /**
   * The view is expected to be the root of fragment_chatroom, since that layout id is what bind
   * receives.
   */
  @Deprecated
  public static FragmentChatroomBinding bind(View view, Object component) {
    return (FragmentChatroomBinding)bind(component, view, R.layout.fragment_chatroom);
  }
}
