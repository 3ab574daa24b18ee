/*
 * Declares the typed view fields and bindable variables for the selrevel_complete_toolbar layout, a
 * Toolbar holding image views and a love container. The three variables (a ToolbarHandler, a loves
 * string and a loves count) live in protected fields read by the getters. Their setters are
 * abstract, so the subclass decides how a change reaches the views. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. A null
 * binding component is passed unless the caller supplies one.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

import unnamed.ToolbarHandler;

public abstract class SelrevelCompleteToolbarBinding extends ViewDataBinding {
  /**
   * These backing fields are written by the subclass setters and returned as they are by the
   * getters below.
   */
  protected ToolbarHandler mHandler;

  protected String mLoves;

  protected Integer mLovesCount;

  @NonNull
  public final Toolbar selrevelToolbar;

  @NonNull
  public final ImageView toolBarCam;

  @NonNull
  public final ImageView toolBarLive;

  @NonNull
  public final ImageView toolBarLogo;

  @NonNull
  public final ImageView toolBarLove;

  @NonNull
  public final ConstraintLayout toolBarLoveContainer;

  @NonNull
  public final ImageView toolBarMsg;

  @NonNull
  public final ImageView toolbarRevenueShare;

  /**
   * Receives views the subclass has already looked up, and stores them without checking them.
   * _localFieldCount is passed to ViewDataBinding unchanged.
   */
  public SelrevelCompleteToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar selrevelToolbar, ImageView toolBarCam, ImageView toolBarLive, ImageView toolBarLogo,
      ImageView toolBarLove, ConstraintLayout toolBarLoveContainer, ImageView toolBarMsg,
      ImageView toolbarRevenueShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selrevelToolbar = selrevelToolbar;
    this.toolBarCam = toolBarCam;
    this.toolBarLive = toolBarLive;
    this.toolBarLogo = toolBarLogo;
    this.toolBarLove = toolBarLove;
    this.toolBarLoveContainer = toolBarLoveContainer;
    this.toolBarMsg = toolBarMsg;
    this.toolbarRevenueShare = toolbarRevenueShare;
  }

  /**
   * The implementation stores the value in mHandler and schedules a rebind. Click forwarding reads
   * that field.
   */
  public abstract void setHandler(@Nullable ToolbarHandler handler);

  @Nullable
  public ToolbarHandler getHandler() {
    return mHandler;
  }

  public abstract void setLoves(@Nullable String loves);

  @Nullable
  public String getLoves() {
    return mLoves;
  }

  public abstract void setLovesCount(@Nullable Integer lovesCount);

  @Nullable
  public Integer getLovesCount() {
    return mLovesCount;
  }

  @NonNull
  public static SelrevelCompleteToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static SelrevelCompleteToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with a null binding component. Attaching follows attachToParent, as handled by
    // inflateInternal.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static SelrevelCompleteToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // inflateInternal builds the concrete binding for R.layout.selrevel_complete_toolbar, and the
    // cast narrows it to this abstract type.
    return ((SelrevelCompleteToolbarBinding) inflateInternal(inflater, R.layout.selrevel_complete_toolbar, null, false, _bindingComponent));
  }

  @NonNull
  @Deprecated
  public static SelrevelCompleteToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return ((SelrevelCompleteToolbarBinding) inflateInternal(inflater, R.layout.selrevel_complete_toolbar, parent, attachToParent, _bindingComponent));
  }

  @NonNull
  public static SelrevelCompleteToolbarBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static SelrevelCompleteToolbarBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Uses the inherited ViewDataBinding.bind, keyed by this layout id, to wrap a view that has
    // already been inflated.
    return (SelrevelCompleteToolbarBinding) bind(_bindingComponent, view, R.layout.selrevel_complete_toolbar);
  }
}
