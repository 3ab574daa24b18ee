/*
 * Exposes the eleven views of the room_post_item layout: the avatar, username, options text, media
 * container, badge, room name, caption, users list, join text and unlock content, plus the root
 * container. Fields are final and assigned once. The non-deprecated bind and inflate overloads add
 * a null component and delegate to the deprecated ones. Those pass R.layout.room_post_item to the
 * base class and cast the result.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.ui.unlockcontent.UnlockContent;

public abstract class RoomPostItemBinding extends ViewDataBinding {
  public final ImageView avatar;

  public final ImageView badge;

  public final TextView caption;

  /**
   * Root of the layout; the implementation reads it from slot 0.
   */
  public final ConstraintLayout container;

  public final TextView join;

  public final ConstraintLayout mediaContainer;

  public final TextView roomName;

  public final TextView textViewOptions;

  public final UnlockContent unlock;

  public final TextView username;

  public final RecyclerView users;

  /**
   * Parameters are alphabetical and stored unchanged once the base constructor has run.
   */
  public RoomPostItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView badge, TextView caption, ConstraintLayout container, TextView join,
      ConstraintLayout mediaContainer, TextView roomName, TextView textViewOptions,
      UnlockContent unlock, TextView username, RecyclerView users) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.badge = badge;
    this.caption = caption;
    this.container = container;
    this.join = join;
    this.mediaContainer = mediaContainer;
    this.roomName = roomName;
    this.textViewOptions = textViewOptions;
    this.unlock = unlock;
    this.username = username;
    this.users = users;
  }

  public static RoomPostItemBinding bind(View root) {
    return bind(root, null);
  }

  public static RoomPostItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean inflate) {
    // The boolean named inflate is forwarded as attachToRoot.
    return inflate(inflater, root, inflate, null);
  }

  @Deprecated
  public static RoomPostItemBinding bind(View view, Object component) {
    // The cast throws ClassCastException if the base returns a binding of another class for this
    // layout.
    return (RoomPostItemBinding)bind(component, view, R.layout.room_post_item);
  }

  @Deprecated
  public static RoomPostItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Uses the same layout id as bind, so both paths agree on this type's layout.
    return (RoomPostItemBinding)inflateInternal(inflater, R.layout.room_post_item, root, attachToRoot, component);
  }

  public static RoomPostItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static RoomPostItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with a null parent and without attaching.
    return (RoomPostItemBinding)inflateInternal(inflater, R.layout.room_post_item, null, false, component);
  }
}
