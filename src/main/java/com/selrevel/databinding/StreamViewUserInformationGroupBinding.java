/*
 * Abstract binding for the stream user-information layout, holding final references to its
 * fourteen views so callers reach them without lookups. A subclass constructor supplies every
 * reference. The static bind and inflate overloads resolve to ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.stream_view_user_information_group and cast the result
 * to this type. Overloads without a component argument delegate with null.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class StreamViewUserInformationGroupBinding extends ViewDataBinding {
  public final ConstraintLayout clViewerContainer;

  public final ImageView close;

  public final AppCompatImageView ivExclusiveLivestreamIcon;

  public final ImageView ivProfileImage;

  public final ImageView liveIcon;

  public final TextView liveStatus;

  public final ImageView loveIcon;

  public final ConstraintLayout lovesRevenueConstraint;

  /**
   * The implementation fills this from slot 0 of its bindings array and keeps no separate field
   * for that view.
   */
  public final ConstraintLayout topConstraint;

  public final TextView tvLovesTotalQty;

  public final TextView tvUsername;

  public final TextView tvViewersQty;

  public final TextView tvViewersText;

  public final ImageView viewersIcon;

  /**
   * Parameters come in alphabetical field order, which differs from the slot order in the
   * implementation's id table. Each one is assigned to the field of the same name, so reordering
   * parameters requires matching changes in the subclass call.
   */
  public StreamViewUserInformationGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clViewerContainer, ImageView close,
      AppCompatImageView ivExclusiveLivestreamIcon, ImageView ivProfileImage, ImageView liveIcon,
      TextView liveStatus, ImageView loveIcon, ConstraintLayout lovesRevenueConstraint,
      ConstraintLayout topConstraint, TextView tvLovesTotalQty, TextView tvUsername,
      TextView tvViewersQty, TextView tvViewersText, ImageView viewersIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clViewerContainer = clViewerContainer;
    this.close = close;
    this.ivExclusiveLivestreamIcon = ivExclusiveLivestreamIcon;
    this.ivProfileImage = ivProfileImage;
    this.liveIcon = liveIcon;
    this.liveStatus = liveStatus;
    this.loveIcon = loveIcon;
    this.lovesRevenueConstraint = lovesRevenueConstraint;
    this.topConstraint = topConstraint;
    this.tvLovesTotalQty = tvLovesTotalQty;
    this.tvUsername = tvUsername;
    this.tvViewersQty = tvViewersQty;
    this.tvViewersText = tvViewersText;
    this.viewersIcon = viewersIcon;
  }

  /**
   * Binds an existing root. If ViewDataBinding.bind returns a binding of another type, the cast throws
   * ClassCastException.
   */
  public static StreamViewUserInformationGroupBinding bind(View root) {
    return bind(root, null);
  }

  /**
   * root is the parent ViewGroup handed to inflateInternal along with attachToRoot.
   */
  public static StreamViewUserInformationGroupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static StreamViewUserInformationGroupBinding bind(View root,
      Object component) {
    return (StreamViewUserInformationGroupBinding)ViewDataBinding.bind(component, root, R.layout.stream_view_user_information_group);
  }

  @Deprecated
  public static StreamViewUserInformationGroupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (StreamViewUserInformationGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_view_user_information_group, root, attachToRoot, component);
  }

  /**
   * Delegates with a null component, and that overload passes a null parent and attachToRoot
   * false.
   */
  public static StreamViewUserInformationGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static StreamViewUserInformationGroupBinding inflate(LayoutInflater inflater,
      Object component) {
    return (StreamViewUserInformationGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_view_user_information_group, null, false, component);
  }
}
