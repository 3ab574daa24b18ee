/*
 * Declares the data-binding type for the misabex_viewer_player_control layout: six public view
 * references (the control container, a guideline, the play icon, the seek bar and two text views),
 * set once in the constructor. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id and casts the returned object to this
 * type. Overloads called without a component pass null for it.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class MisabexViewerPlayerControlBinding extends ViewDataBinding {
  public MisabexViewerPlayerControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clControl, Guideline guidelineHor90, ImageView ivPlay, SeekBar sbPlayerBar,
      TextView tvProgressingApp, TextView tvTotalTime) {
    // The component, root and field count go to the base class before the view fields are set; the
    // concrete subclass passes 0 as the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.clControl = clControl;
    this.guidelineHor90 = guidelineHor90;
    this.ivPlay = ivPlay;
    this.sbPlayerBar = sbPlayerBar;
    this.tvProgressingApp = tvProgressingApp;
    this.tvTotalTime = tvTotalTime;
  }

  @NonNull
  public static MisabexViewerPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with a null component; parent and attach flag pass
    // through unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static MisabexViewerPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static MisabexViewerPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id, the parent and the attach flag to the base helper and casts what it
    // returns.
    return ((MisabexViewerPlayerControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.misabex_viewer_player_control, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static MisabexViewerPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attaching.
    return ((MisabexViewerPlayerControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.misabex_viewer_player_control, null, false, component));
  }

  public static MisabexViewerPlayerControlBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static MisabexViewerPlayerControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already existing view by passing it, the component and this layout's id to the base
    // bind.
    return (MisabexViewerPlayerControlBinding)bind(component, view, R.layout.misabex_viewer_player_control);
  }

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final Guideline guidelineHor90;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar sbPlayerBar;

  @NonNull
  public final TextView tvProgressingApp;

  @NonNull
  public final TextView tvTotalTime;
}
