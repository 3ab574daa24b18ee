/*
 * Gives typed access to the fragment_moderator_profile_room_options layout: four TextView options
 * and the root ConstraintLayout, held in public final fields. The static factories resolve an
 * existing view with ViewDataBinding.bind or inflate a new one with ViewDataBinding.inflateInternal,
 * passing this layout's id and casting the result. The overloads without a component object read
 * DataBindingUtil's mapper first and then forward a null component. The implementing subclass
 * finds the views and passes them to the constructor.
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

public abstract class FragmentModeratorProfileRoomOptionsBinding extends ViewDataBinding {
  public final TextView changeMyAvatar;

  public final TextView inviteToStage;

  /**
   * Root of the layout, taken from slot 0 of the mapped array. The TextViews come from slots 1 to
   * 4.
   */
  public final ConstraintLayout moderatorUserOptionsContainer;

  public final TextView moveToAudience;

  public final TextView viewFullProfile;

  /**
   * The order is alphabetical by field name, so the root container is the third argument here, not
   * the first. The subclass's casts follow this order.
   */
  public FragmentModeratorProfileRoomOptionsBinding(Object object, View view, int n,
      TextView changeMyAvatar, TextView inviteToStage, ConstraintLayout moderatorUserOptionsContainer,
      TextView moveToAudience, TextView viewFullProfile) {
    super(object, view, n);
    this.changeMyAvatar = changeMyAvatar;
    this.inviteToStage = inviteToStage;
    this.moderatorUserOptionsContainer = moderatorUserOptionsContainer;
    this.moveToAudience = moveToAudience;
    this.viewFullProfile = viewFullProfile;
  }

  @NonNull
  public static FragmentModeratorProfileRoomOptionsBinding bind(@NonNull View view) {
    // Routes through the deprecated overload with a null component, ending in ViewDataBinding.bind
    // with this layout's id.
    return bind(view, null);
  }

  @NonNull
  public static FragmentModeratorProfileRoomOptionsBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
    // Keeps the parent and attach flag and adds a null component.
    return inflate(layoutInflater, viewGroup, z, null);
  }

  @Deprecated
  @NonNull
  public static FragmentModeratorProfileRoomOptionsBinding bind(@NonNull View view,
      @Nullable Object object) {
    return (FragmentModeratorProfileRoomOptionsBinding) ViewDataBinding.bind(object, view, R.layout.fragment_moderator_profile_room_options);
  }

  @NonNull
  public static FragmentModeratorProfileRoomOptionsBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    // No parent, so inflateInternal receives parent null and attach false.
    return inflate(layoutInflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentModeratorProfileRoomOptionsBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z,
      @Nullable Object object) {
    return (FragmentModeratorProfileRoomOptionsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_moderator_profile_room_options, viewGroup, z, object);
  }

  @Deprecated
  @NonNull
  public static FragmentModeratorProfileRoomOptionsBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable Object object) {
    return (FragmentModeratorProfileRoomOptionsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_moderator_profile_room_options, null, false, object);
  }
}
