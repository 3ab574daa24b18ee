/*
 * Holds typed references to every view of the fragment_create_room layout. These include the title
 * and tag inputs, the camp card, the room-type labels, the dividers, the guidelines and the
 * chatroom switch. Creation goes through the static inflate and bind overloads. Each
 * non-deprecated overload adds a null component and forwards to a deprecated one. That one calls
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_create_room and casts the result to
 * this type. The views are final and are assigned once, so callers reach them directly as fields.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.interests.SelectedComponent;
import com.selrevel.ui.toolbar.ToolbarComponent;

public abstract class FragmentCreateRoomBinding extends ViewDataBinding {
  @NonNull
  public final EditText addTag;

  @NonNull
  public final EditText addTitle;

  @NonNull
  public final CardView camp;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView exclusiveRoom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageCamp;

  @NonNull
  public final SelectedComponent interests;

  @NonNull
  public final TextView nameCamp;

  @NonNull
  public final TextView privateRoom;

  @NonNull
  public final TextView publicRoom;

  @NonNull
  public final TextView roomDesc;

  @NonNull
  public final TextView roomType;

  @NonNull
  public final SwitchCompat scAllowChatroom;

  @NonNull
  public final TextView socialRoom;

  @NonNull
  public final TextView tagsMessage;

  @NonNull
  public final TextView tagsTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToolbarComponent toolbar;

  @NonNull
  public final TextView tvAllowChatroomTitle;

  /**
   * A subclass must supply the 24 views in exactly this order; swapping two of the same type, such
   * as divider1 and divider2, would compile but point the fields at the wrong views.
   */
  public FragmentCreateRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addTag, EditText addTitle, CardView camp, View divider, View divider1,
      View divider2, View divider3, TextView exclusiveRoom, Guideline guidelineEnd,
      Guideline guidelineStart, ImageView imageCamp, SelectedComponent interests, TextView nameCamp,
      TextView privateRoom, TextView publicRoom, TextView roomDesc, TextView roomType,
      SwitchCompat scAllowChatroom, TextView socialRoom, TextView tagsMessage, TextView tagsTitle,
      TextView title, ToolbarComponent toolbar, TextView tvAllowChatroomTitle) {
    // _localFieldCount is forwarded unchanged to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addTag = addTag;
    this.addTitle = addTitle;
    this.camp = camp;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.exclusiveRoom = exclusiveRoom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageCamp = imageCamp;
    this.interests = interests;
    this.nameCamp = nameCamp;
    this.privateRoom = privateRoom;
    this.publicRoom = publicRoom;
    this.roomDesc = roomDesc;
    this.roomType = roomType;
    this.scAllowChatroom = scAllowChatroom;
    this.socialRoom = socialRoom;
    this.tagsMessage = tagsMessage;
    this.tagsTitle = tagsTitle;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAllowChatroomTitle = tvAllowChatroomTitle;
  }

  @NonNull
  public static FragmentCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and a null component; the two-argument overload then inflates with attachToRoot
    // false.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root, following LayoutInflater's
    // meaning.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentCreateRoomBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new one, with a null component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning a FragmentCreateRoomBinding for this layout id.
    return (FragmentCreateRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_room, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return (FragmentCreateRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_room, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCreateRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited three-argument bind, with the component first and the layout id last.
    return (FragmentCreateRoomBinding)bind(component, view, R.layout.fragment_create_room);
  }
}
