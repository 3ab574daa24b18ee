/*
 * Holds typed references to the seventeen views of the room_item layout and offers the static
 * entry points that produce a binding for it. Every public field is final and assigned once in the
 * constructor, so a binding always points at the same views. The non-deprecated bind and inflate
 * overloads add a null component and delegate to the deprecated ones. Those pass
 * R.layout.room_item to the base class and cast the result to this type, so every path ends in a
 * single layout id.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.ui.unlockcontent.UnlockContent;

public abstract class RoomItemBinding extends ViewDataBinding {
  public final ImageView badge;

  public final Group camp;

  public final ImageView campIcon;

  public final TextView campName;

  public final CardView cardView;

  public final ConstraintLayout containerRoom;

  public final ImageView creator;

  public final ImageView iconAudience;

  public final ImageView iconStage;

  public final ImageView moderator;

  public final TextView separator;

  public final TextView subtitle;

  public final TextView title;

  public final TextView totalUsers;

  public final UnlockContent unlock;

  public final RecyclerView users;

  public final TextView usersStage;

  /**
   * Parameters come in alphabetical field order and are stored unchanged. The component, root and
   * _localFieldCount go to the base first, so the base is set up before any field is assigned.
   */
  public RoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badge, Group camp, ImageView campIcon, TextView campName, CardView cardView,
      ConstraintLayout containerRoom, ImageView creator, ImageView iconAudience,
      ImageView iconStage, ImageView moderator, TextView separator, TextView subtitle,
      TextView title, TextView totalUsers, UnlockContent unlock, RecyclerView users,
      TextView usersStage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.camp = camp;
    this.campIcon = campIcon;
    this.campName = campName;
    this.cardView = cardView;
    this.containerRoom = containerRoom;
    this.creator = creator;
    this.iconAudience = iconAudience;
    this.iconStage = iconStage;
    this.moderator = moderator;
    this.separator = separator;
    this.subtitle = subtitle;
    this.title = title;
    this.totalUsers = totalUsers;
    this.unlock = unlock;
    this.users = users;
    this.usersStage = usersStage;
  }

  public static RoomItemBinding bind(View root) {
    // Forwarding with a null component gives the same result as calling the deprecated
    // two-argument bind with null.
    return bind(root, null);
  }

  public static RoomItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean inflate) {
    // The boolean named inflate is passed on as attachToRoot.
    return inflate(inflater, root, inflate, null);
  }

  @Deprecated
  public static RoomItemBinding bind(View view, Object component) {
    // The cast throws ClassCastException if the base returns a binding of another class for this
    // layout id.
    return (RoomItemBinding)bind(component, view, R.layout.room_item);
  }

  @Deprecated
  public static RoomItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // Uses the same layout id as bind, so the inflate and bind paths agree on which layout this
    // type represents.
    return (RoomItemBinding)inflateInternal(inflater, R.layout.room_item, root, attachToRoot, component);
  }

  public static RoomItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static RoomItemBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false for attaching, so the inflated view is not placed under any
    // ViewGroup here.
    return (RoomItemBinding)inflateInternal(inflater, R.layout.room_item, null, false, component);
  }
}
