/*
 * Holds the three views of message_other_item: the tail image, the message text and the username.
 * It also provides static factories for binding an inflated view or inflating the layout. The
 * non-deprecated factories read DataBindingUtil's mapper and then delegate with a null component.
 * The deprecated ones pass R.layout.message_other_item to the inherited bind or inflateInternal
 * and cast the result, which only works when that lookup yields a MessageOtherItemBinding.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class MessageOtherItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView messageTail;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView usernameMessage;

  /**
   * The views arrive already resolved and are stored in final fields. _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  public MessageOtherItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView messageTail, TextView messageText, TextView usernameMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTail = messageTail;
    this.messageText = messageText;
    this.usernameMessage = usernameMessage;
  }

  @NonNull
  public static MessageOtherItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static MessageOtherItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the inherited bind for this layout id is cast to this type. A null component
    // is what the one-argument bind supplies.
    return (MessageOtherItemBinding)bind(component, view, R.layout.message_other_item);
  }

  @NonNull
  public static MessageOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static MessageOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // container and attachToParent reach inflateInternal unchanged, next to the fixed layout id.
    return (MessageOtherItemBinding)inflateInternal(inflater, R.layout.message_other_item, container, attachToParent, component);
  }

  @NonNull
  public static MessageOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static MessageOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no container and attachToParent false, so the inflated views stay detached after this
    // call.
    return (MessageOtherItemBinding)inflateInternal(inflater, R.layout.message_other_item, null, false, component);
  }
}
