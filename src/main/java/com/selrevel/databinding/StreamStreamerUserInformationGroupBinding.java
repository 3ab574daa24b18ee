/*
 * Gives typed access to the views of the stream_streamer_user_information_group layout and offers
 * factories that inflate or bind it. The shape matches StreamStatsBinding: a subclass resolves the
 * views, the constructor stores each in a public final field, and the public inflate and bind
 * overloads touch DataBindingUtil's mapper before forwarding with a null component. The
 * deprecated overloads call ViewDataBinding with R.layout.stream_streamer_user_information_group and
 * cast the result, so that layout must produce a StreamStreamerUserInformationGroupBinding.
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

/**
 * Abstract, so a subclass must provide the views. The fields are final and keep the same views for
 * the life of the binding.
 */
public abstract class StreamStreamerUserInformationGroupBinding extends ViewDataBinding {

  public final ConstraintLayout clViewersContainer;

  /**
   * Declared as AppCompatImageView, unlike the other image fields, so the view passed in must be
   * that type or a subclass of it.
   */
  public final AppCompatImageView ivExclusiveLivestreamIcon;

  public final ImageView ivLoveIcon;

  public final ImageView ivProfileImage;

  public final ImageView ivRevenueIcon;

  public final ImageView liveIcon;

  public final TextView liveStatus;

  public final ConstraintLayout lovesRevenueConstraint;

  public final ConstraintLayout topConstraint;

  public final TextView tvEndStream;

  public final TextView tvLovesTotalQty;

  public final TextView tvRevenueQuantity;

  public final TextView tvUsername;

  public final TextView tvViewersQty;

  public final ImageView viewersIcon;

  /**
   * Parameters map by position to the fields of the same name. Several share TextView or ImageView
   * types, so a reordering compiles but attaches the wrong view to a field.
   */
  public StreamStreamerUserInformationGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clViewersContainer,
      AppCompatImageView ivExclusiveLivestreamIcon, ImageView ivLoveIcon, ImageView ivProfileImage,
      ImageView ivRevenueIcon, ImageView liveIcon, TextView liveStatus,
      ConstraintLayout lovesRevenueConstraint, ConstraintLayout topConstraint,
      TextView tvEndStream, TextView tvLovesTotalQty, TextView tvRevenueQuantity,
      TextView tvUsername, TextView tvViewersQty, ImageView viewersIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clViewersContainer = clViewersContainer;
    this.ivExclusiveLivestreamIcon = ivExclusiveLivestreamIcon;
    this.ivLoveIcon = ivLoveIcon;
    this.ivProfileImage = ivProfileImage;
    this.ivRevenueIcon = ivRevenueIcon;
    this.liveIcon = liveIcon;
    this.liveStatus = liveStatus;
    this.lovesRevenueConstraint = lovesRevenueConstraint;
    this.topConstraint = topConstraint;
    this.tvEndStream = tvEndStream;
    this.tvLovesTotalQty = tvLovesTotalQty;
    this.tvRevenueQuantity = tvRevenueQuantity;
    this.tvUsername = tvUsername;
    this.tvViewersQty = tvViewersQty;
    this.viewersIcon = viewersIcon;
  }

  public static StreamStreamerUserInformationGroupBinding inflate(
      LayoutInflater inflater) {
    // Resolves to the (LayoutInflater, Object) overload, so the result has no parent and null is
    // the component.
    return inflate(inflater, null);
  }

  public static StreamStreamerUserInformationGroupBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static StreamStreamerUserInformationGroupBinding inflate(
      LayoutInflater inflater, Object component) {
    // Inflates with a null parent and false for attaching. The cast throws ClassCastException if
    // the layout does not yield this type.
    return (StreamStreamerUserInformationGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_streamer_user_information_group, null, false, component);
  }

  @Deprecated
  public static StreamStreamerUserInformationGroupBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // Forwards the caller's root and attachToRoot to inflateInternal unchanged.
    return (StreamStreamerUserInformationGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_streamer_user_information_group, root, attachToRoot, component);
  }

  public static StreamStreamerUserInformationGroupBinding bind(View view) {
    // Resolves to bind(View, Object) with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static StreamStreamerUserInformationGroupBinding bind(View view,
      Object component) {
    // ViewDataBinding.bind takes the component before the view, the reverse of this method's parameter
    // order.
    return (StreamStreamerUserInformationGroupBinding)ViewDataBinding.bind(component, view, R.layout.stream_streamer_user_information_group);
  }
}
