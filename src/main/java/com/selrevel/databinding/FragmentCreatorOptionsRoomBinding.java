/*
 * Holds typed references to the room options layout: four text items plus the ConstraintLayout
 * that contains them. Static inflate and bind overloads create the object. Each non-deprecated
 * overload adds a null component and forwards to a deprecated one. That one passes
 * R.layout.fragment_creator_options_room to ViewDataBinding.inflateInternal or bind and casts the
 * result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class FragmentCreatorOptionsRoomBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeRoomTopic;

  @NonNull
  public final TextView communityGuidelines;

  @NonNull
  public final TextView endRoom;

  @NonNull
  public final TextView makePublic;

  @NonNull
  public final ConstraintLayout onstageRoomOptionsContainer;

  /**
   * Views arrive in this fixed order and each is assigned once; _localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  public FragmentCreatorOptionsRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changeRoomTopic, TextView communityGuidelines, TextView endRoom,
      TextView makePublic, ConstraintLayout onstageRoomOptionsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeRoomTopic = changeRoomTopic;
    this.communityGuidelines = communityGuidelines;
    this.endRoom = endRoom;
    this.makePublic = makePublic;
    this.onstageRoomOptionsContainer = onstageRoomOptionsContainer;
  }

  @NonNull
  public static FragmentCreatorOptionsRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and a null component; the two-argument overload then inflates with attachToRoot
    // false.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentCreatorOptionsRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentCreatorOptionsRoomBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating one, with a null component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentCreatorOptionsRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning a FragmentCreatorOptionsRoomBinding for this
    // layout id.
    return (FragmentCreatorOptionsRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_creator_options_room, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCreatorOptionsRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCreatorOptionsRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_creator_options_room, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCreatorOptionsRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited three-argument bind, with the component first and the layout id last.
    return (FragmentCreatorOptionsRoomBinding)bind(component, view, R.layout.fragment_creator_options_room);
  }
}
