/*
 * Exposes the single name TextView of the user_room_item layout and supplies static factories that
 * inflate the layout or wrap an existing view, all ending in ViewDataBinding calls keyed by
 * R.layout.user_room_item. The root layout is not a field of this class. Non-deprecated overloads
 * read DataBindingUtil's mapper before forwarding with a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class UserRoomItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * Unlike the other item bindings, no container field is taken; the constructor receives just the
   * name view.
   */
  public UserRoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static UserRoomItemBinding inflate(@NonNull final LayoutInflater inflater,
     @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static UserRoomItemBinding inflate(@NonNull final LayoutInflater inflater,
     @Nullable final ViewGroup root, final boolean attachToRoot,
     @Nullable final Object component) {
    // Casts whatever ViewDataBinding returns for user_room_item, so a mismatched type throws
    // ClassCastException.
    return (UserRoomItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_room_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserRoomItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is used and the view is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static UserRoomItemBinding inflate(@NonNull final LayoutInflater inflater,
     @Nullable final Object component) {
    return (UserRoomItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_room_item, null, false, component);
  }

  public static UserRoomItemBinding bind(@NonNull final View view) {
    // Forwards to the deprecated overload with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static UserRoomItemBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (UserRoomItemBinding) ViewDataBinding.bind(component, view, R.layout.user_room_item);
  }
}
