/*
 * Holds the two views of message_self_item, the message text and its tail image, with static
 * factories that bind an inflated view or inflate the layout. The non-deprecated factories read
 * DataBindingUtil's mapper and delegate with a null component. The deprecated ones pass
 * R.layout.message_self_item to the inherited bind or inflateInternal and cast the result, which
 * requires that lookup to return a MessageSelfItemBinding.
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

public abstract class MessageSelfItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView messageTail;

  /**
   * Stores the already-resolved text and tail views in final fields. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  public MessageSelfItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, ImageView messageTail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.messageTail = messageTail;
  }

  @NonNull
  public static MessageSelfItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static MessageSelfItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the inherited bind result for this layout id. A null component comes from the
    // one-argument bind.
    return (MessageSelfItemBinding)bind(component, view, R.layout.message_self_item);
  }

  @NonNull
  public static MessageSelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static MessageSelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // Passes container and attachToParent to inflateInternal unchanged, with the layout id fixed.
    return (MessageSelfItemBinding)inflateInternal(inflater, R.layout.message_self_item, container, attachToParent, component);
  }

  @NonNull
  public static MessageSelfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static MessageSelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no container and attachToParent false, the inflated views are left without a parent.
    return (MessageSelfItemBinding)inflateInternal(inflater, R.layout.message_self_item, null, false, component);
  }
}
