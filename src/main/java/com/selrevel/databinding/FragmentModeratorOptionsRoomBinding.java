/*
 * Wraps the fragment_moderator_options_room layout, exposing its root ConstraintLayout and two
 * TextViews as public final fields. The static factories either bind an inflated view through
 * ViewDataBinding.bind or inflate a new one through ViewDataBinding.inflateInternal, always passing this
 * layout's id and casting the result back. Overloads without a component object read
 * DataBindingUtil's mapper and then forward null as that object. The implementing subclass
 * supplies the located views to the constructor.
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

public abstract class FragmentModeratorOptionsRoomBinding extends ViewDataBinding {
  public final TextView communityGuidelines;

  /**
   * Root of the layout, filled from slot 0 of the mapped array. reportRoom and communityGuidelines
   * come from slots 1 and 2.
   */
  public final ConstraintLayout moderatorOptionsContainer;

  public final TextView reportRoom;

  /**
   * The argument order is alphabetical and must match the casts in the subclass's super call.
   */
  public FragmentModeratorOptionsRoomBinding(Object object, View view, int n,
      TextView communityGuidelines, ConstraintLayout moderatorOptionsContainer, TextView reportRoom) {
    super(object, view, n);
    this.communityGuidelines = communityGuidelines;
    this.moderatorOptionsContainer = moderatorOptionsContainer;
    this.reportRoom = reportRoom;
  }

  @NonNull
  public static FragmentModeratorOptionsRoomBinding bind(@NonNull View view) {
    // A null component object routes through the deprecated overload to ViewDataBinding.bind with this
    // layout's id.
    return bind(view, null);
  }

  @NonNull
  public static FragmentModeratorOptionsRoomBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean z) {
    // Forwards the parent and attach flag unchanged and adds a null component.
    return inflate(layoutInflater, viewGroup, z, null);
  }

  @Deprecated
  @NonNull
  public static FragmentModeratorOptionsRoomBinding bind(@NonNull View view,
      @Nullable Object object) {
    return (FragmentModeratorOptionsRoomBinding) ViewDataBinding.bind(object, view, R.layout.fragment_moderator_options_room);
  }

  @NonNull
  public static FragmentModeratorOptionsRoomBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Inflates with no parent, so the call becomes inflateInternal with parent null and attach
    // false.
    return inflate(layoutInflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentModeratorOptionsRoomBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean z, @Nullable Object object) {
    return (FragmentModeratorOptionsRoomBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_moderator_options_room, viewGroup, z, object);
  }

  @Deprecated
  @NonNull
  public static FragmentModeratorOptionsRoomBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object object) {
    return (FragmentModeratorOptionsRoomBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_moderator_options_room, null, false, object);
  }
}
