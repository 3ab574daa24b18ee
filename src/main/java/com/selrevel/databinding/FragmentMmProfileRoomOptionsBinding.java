/*
 * Gives typed access to the views of the fragment_mm_profile_room_options layout: a root
 * ConstraintLayout and seven TextView options, each held in a public final field. Every static
 * factory ends in one of two ViewDataBinding calls. It uses bind for a view that is already inflated,
 * or inflateInternal to inflate a new one, always passes this layout's resource id, and casts the
 * result back to this type. The non-deprecated overloads read DataBindingUtil's mapper first and
 * then delegate to a deprecated overload with the default component object. The constructor only stores
 * the views it receives; finding them in the hierarchy is the implementing subclass's job.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class FragmentMmProfileRoomOptionsBinding extends ViewDataBinding {
  public final TextView changeMyAvatar;

  /**
   * Root of the layout. The subclass fills it from slot 0 of the mapped view array, while the
   * seven TextViews come from slots 1 to 7.
   */
  public final ConstraintLayout creatorProfileRoomContainer;

  public final TextView inviteToStage;

  public final TextView makeAMasterModerator;

  public final TextView makeAModerator;

  public final TextView moveToAudience;

  public final TextView removeModerator;

  public final TextView viewFullProfile;

  /**
   * The view arguments must arrive in exactly this order, which is alphabetical by field name. The
   * subclass casts each mapped slot to match this order, so reordering the parameters without
   * changing that call would put the wrong view in each field.
   */
  public FragmentMmProfileRoomOptionsBinding(Object object, View view, int n, TextView changeMyAvatar,
      ConstraintLayout creatorProfileRoomContainer, TextView inviteToStage, TextView makeAMasterModerator,
      TextView makeAModerator, TextView moveToAudience, TextView removeModerator,
      TextView viewFullProfile) {
    super(object, view, n);
    this.changeMyAvatar = changeMyAvatar;
    this.creatorProfileRoomContainer = creatorProfileRoomContainer;
    this.inviteToStage = inviteToStage;
    this.makeAMasterModerator = makeAMasterModerator;
    this.makeAModerator = makeAModerator;
    this.moveToAudience = moveToAudience;
    this.removeModerator = removeModerator;
    this.viewFullProfile = viewFullProfile;
  }

  @NonNull
  public static FragmentMmProfileRoomOptionsBinding bind(@NonNull View view) {
    // The default component object sends the call through the deprecated overload, which hands the
    // view and this layout's id to ViewDataBinding.bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMmProfileRoomOptionsBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
    // The default component object selects the four-argument overload, which keeps the caller's
    // parent and attach choice.
    return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMmProfileRoomOptionsBinding bind(@NonNull View view, @Nullable Object object) {
    return (FragmentMmProfileRoomOptionsBinding) ViewDataBinding.bind(object, view, R.layout.fragment_mm_profile_room_options);
  }

  @NonNull
  public static FragmentMmProfileRoomOptionsBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // No parent is given, so the two-argument overload inflates the view detached, with parent
    // null and attach false.
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMmProfileRoomOptionsBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z,
      @Nullable Object object) {
    return (FragmentMmProfileRoomOptionsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_mm_profile_room_options, viewGroup, z, object);
  }

  @Deprecated
  @NonNull
  public static FragmentMmProfileRoomOptionsBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object object) {
    return (FragmentMmProfileRoomOptionsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_mm_profile_room_options, null, false, object);
  }
}
