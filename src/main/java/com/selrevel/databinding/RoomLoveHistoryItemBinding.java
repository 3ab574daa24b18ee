/*
 * Exposes the views of one row in the room_love_history_item layout: a profile image, username,
 * name, love icon and love count, plus the container that holds them. Fields are final and set
 * once. The static bind and inflate overloads add a null component where it is missing, pass
 * R.layout.room_love_history_item to the base class, and cast the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class RoomLoveHistoryItemBinding extends ViewDataBinding {
  public final TextView loveCount;

  public final ImageView loveIcon;

  public final TextView name;

  public final ImageView profileImage;

  /**
   * This is also the layout's root view, because the implementation fills it from slot 0.
   */
  public final ConstraintLayout roomLoveHistoryItemContainer;

  public final TextView username;

  /**
   * Parameters are in alphabetical order and are stored unchanged after the base is initialised.
   */
  public RoomLoveHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loveCount, ImageView loveIcon, TextView name, ImageView profileImage,
      ConstraintLayout roomLoveHistoryItemContainer, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loveCount = loveCount;
    this.loveIcon = loveIcon;
    this.name = name;
    this.profileImage = profileImage;
    this.roomLoveHistoryItemContainer = roomLoveHistoryItemContainer;
    this.username = username;
  }

  public static RoomLoveHistoryItemBinding bind(View root) {
    return bind(root, null);
  }

  public static RoomLoveHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean inflate) {
    // The boolean named inflate becomes attachToRoot.
    return inflate(inflater, root, inflate, null);
  }

  @Deprecated
  public static RoomLoveHistoryItemBinding bind(View view, Object component) {
    return (RoomLoveHistoryItemBinding)bind(component, view, R.layout.room_love_history_item);
  }

  @Deprecated
  public static RoomLoveHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the base returns a binding of another class.
    return (RoomLoveHistoryItemBinding)inflateInternal(inflater, R.layout.room_love_history_item, root, attachToRoot, component);
  }

  public static RoomLoveHistoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static RoomLoveHistoryItemBinding inflate(LayoutInflater inflater, Object component) {
    // Uses a null parent and no attaching.
    return (RoomLoveHistoryItemBinding)inflateInternal(inflater, R.layout.room_love_history_item, null, false, component);
  }
}
