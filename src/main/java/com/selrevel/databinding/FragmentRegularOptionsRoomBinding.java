/*
 * Abstract binding for the regular room options layout, holding the community-guidelines and
 * report-room text views and their container. Its static inflate and bind overloads all pass
 * R.layout.fragment_regular_options_room to ViewDataBinding and cast the result to this type. The
 * short forms forward a null component to the deprecated ones.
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

public abstract class FragmentRegularOptionsRoomBinding extends ViewDataBinding {
  @NonNull
  public final TextView communityGuidelines;

  @NonNull
  public final ConstraintLayout onaudienceRoomOptionsContainer;

  @NonNull
  public final TextView reportRoom;

  /**
   * Stores the three views exactly as given. The parameter order must match the casts in
   * FragmentRegularOptionsRoomBindingImpl.
   */
  public FragmentRegularOptionsRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView communityGuidelines, ConstraintLayout onaudienceRoomOptionsContainer,
      TextView reportRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityGuidelines = communityGuidelines;
    this.onaudienceRoomOptionsContainer = onaudienceRoomOptionsContainer;
    this.reportRoom = reportRoom;
  }

  /**
   * Passes root and attachToRoot through unchanged, adding a null component.
   */
  public static FragmentRegularOptionsRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRegularOptionsRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRegularOptionsRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_regular_options_room, root, attachToRoot, component);
  }

  /**
   * Uses a null root and, through the two-argument form, attachToRoot false.
   */
  public static FragmentRegularOptionsRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRegularOptionsRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentRegularOptionsRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_regular_options_room, null, false, component);
  }

  /**
   * Binds an already inflated view, passing a null component.
   */
  public static FragmentRegularOptionsRoomBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentRegularOptionsRoomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // If ViewDataBinding.bind returns a binding of some other type, this cast throws
    // ClassCastException.
    return (FragmentRegularOptionsRoomBinding)ViewDataBinding.bind(component, view, R.layout.fragment_regular_options_room);
  }
}
