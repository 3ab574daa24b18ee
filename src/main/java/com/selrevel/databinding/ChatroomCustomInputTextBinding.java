/*
 * Gives typed access to three views of the chatroom_custom_input_text layout: a send text, an
 * inner ConstraintLayout container and an input EditText. Static factories inflate the layout or
 * attach to an existing tree. The public overloads read DataBindingUtil's mapper and then call
 * the deprecated overloads with a null component. Those overloads pass
 * R.layout.chatroom_custom_input_text to ViewDataBinding and cast the result.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ChatroomCustomInputTextBinding extends ViewDataBinding {
  public final TextView bSend;

  public final ConstraintLayout clContainer;

  public final EditText etInputChat;

  /**
   * Initialises ViewDataBinding, then stores bSend, clContainer and etInputChat in that parameter
   * order, which a subclass must follow.
   */
  public ChatroomCustomInputTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bSend, ConstraintLayout clContainer, EditText etInputChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bSend = bSend;
    this.clContainer = clContainer;
    this.etInputChat = etInputChat;
  }

  /**
   * Passes a null component to the deprecated overload.
   */
  public static ChatroomCustomInputTextBinding bind(View view) {
    return bind(view, null);
  }

  public static ChatroomCustomInputTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * A view tree whose binding is not of this class makes the cast throw ClassCastException.
   */
  @Deprecated
  public static ChatroomCustomInputTextBinding bind(View view, Object component) {
    return (ChatroomCustomInputTextBinding)bind(component, view, R.layout.chatroom_custom_input_text);
  }

  /**
   * Forwards root and attachToRoot without change, so the caller controls attachment.
   */
  @Deprecated
  public static ChatroomCustomInputTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ChatroomCustomInputTextBinding)inflateInternal(inflater, R.layout.chatroom_custom_input_text, root, attachToRoot, component);
  }

  public static ChatroomCustomInputTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Inflates without a parent and with attachToRoot false, returning a detached input row.
   */
  @Deprecated
  public static ChatroomCustomInputTextBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ChatroomCustomInputTextBinding)inflateInternal(inflater, R.layout.chatroom_custom_input_text, null, false, component);
  }
}
