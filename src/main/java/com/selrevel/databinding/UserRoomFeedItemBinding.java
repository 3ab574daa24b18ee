/*
 * Holds the six views of the user_room_feed_item layout (the container, three images and two text
 * views) as final fields, and provides static factories that inflate the layout or wrap an
 * existing view. Each factory finishes in a ViewDataBinding call keyed by R.layout.user_room_feed_item
 * and casts the result to this abstract type. The plain overloads read DataBindingUtil's mapper,
 * then forward to the deprecated overloads that take a component, passing null.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class UserRoomFeedItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView qtyOnRoom;

  @NonNull
  public final ImageView speakerImage;

  @NonNull
  public final ImageView speakerModIcon;

  @NonNull
  public final TextView speakerName;

  @NonNull
  public final ImageView verifiedIcon;

  /**
   * Parameters arrive in field order, not layout order; a subclass must pass each view in the
   * matching position, because several share a type and a swap would not fail a cast.
   */
  public UserRoomFeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView qtyOnRoom, ImageView speakerImage, ImageView speakerModIcon,
      TextView speakerName, ImageView verifiedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.qtyOnRoom = qtyOnRoom;
    this.speakerImage = speakerImage;
    this.speakerModIcon = speakerModIcon;
    this.speakerName = speakerName;
    this.verifiedIcon = verifiedIcon;
  }

  @NonNull
  public static UserRoomFeedItemBinding inflate(@NonNull final LayoutInflater inflater,
     @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static UserRoomFeedItemBinding inflate(@NonNull final LayoutInflater inflater,
     @Nullable final ViewGroup root, final boolean attachToRoot,
     @Nullable final Object component) {
    // The cast throws ClassCastException if ViewDataBinding returns a binding of another layout's
    // type.
    return (UserRoomFeedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_room_feed_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserRoomFeedItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static UserRoomFeedItemBinding inflate(@NonNull final LayoutInflater inflater,
     @Nullable final Object component) {
    return (UserRoomFeedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_room_feed_item, null, false, component);
  }

  public static UserRoomFeedItemBinding bind(@NonNull final View view) {
    // The view is expected to be the root of a user_room_feed_item layout, the id passed to
    // ViewDataBinding.bind below.
    return bind(view, null);
  }

  @Deprecated
  public static UserRoomFeedItemBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (UserRoomFeedItemBinding) ViewDataBinding.bind(component, view, R.layout.user_room_feed_item);
  }
}
