/*
 * Holds the two views of the room_item_skeleton layout: a CardView and a container typed only as
 * View. Every bind and inflate overload ends at the base class with R.layout.room_item_skeleton.
 * The non-deprecated overloads add a null component and delegate to the deprecated ones, which
 * cast the base result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class RoomItemSkeletonBinding extends ViewDataBinding {
  public final CardView cardView;

  /**
   * Typed as View, so callers get only View methods whatever class the container_room view has.
   */
  public final View containerRoom;

  public RoomItemSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, View containerRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.containerRoom = containerRoom;
  }

  public static RoomItemSkeletonBinding bind(View root) {
    return bind(root, null);
  }

  public static RoomItemSkeletonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean inflate) {
    // The boolean named inflate is forwarded as attachToRoot.
    return inflate(inflater, root, inflate, null);
  }

  @Deprecated
  public static RoomItemSkeletonBinding bind(View view, Object component) {
    // The cast throws ClassCastException if the base returns a binding of another class.
    return (RoomItemSkeletonBinding)bind(component, view, R.layout.room_item_skeleton);
  }

  @Deprecated
  public static RoomItemSkeletonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (RoomItemSkeletonBinding)inflateInternal(inflater, R.layout.room_item_skeleton, root, attachToRoot, component);
  }

  public static RoomItemSkeletonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static RoomItemSkeletonBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with a null parent and no attaching.
    return (RoomItemSkeletonBinding)inflateInternal(inflater, R.layout.room_item_skeleton, null, false, component);
  }
}
