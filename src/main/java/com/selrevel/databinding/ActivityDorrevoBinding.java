/*
 * Declares the typed view holder for the report disclaimer layout, with each public field holding
 * one view from R.layout.activity_dorrevo. Every static inflate and bind overload funnels
 * into ViewDataBinding with that layout id and casts the result back to this type. The non-deprecated
 * overloads first read DataBindingUtil's mapper and then delegate with a null component, so every
 * path ends in either ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete subclass
 * supplies the views through the constructor.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

@SuppressWarnings("unchecked")
public abstract class ActivityDorrevoBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView forgotPass;

  @NonNull
  public final Guideline guidelineHor15;

  @NonNull
  public final Guideline guidelineHor25;

  @NonNull
  public final Guideline guidelineHor75;

  @NonNull
  public final Guideline guidelineHor90;

  @NonNull
  public final Guideline guidelineVer15;

  @NonNull
  public final Guideline guidelineVer50;

  @NonNull
  public final Guideline guidelineVer85;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView login;

  @NonNull
  public final Button loginSignupButton;

  /**
   * The fields are final and assigned once here, from the views the subclass located. The count of
   * observed fields it tracks is handed to the base constructor, which runs before any view field
   * is set.
   */
  public ActivityDorrevoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, TextView forgotPass, Guideline guidelineHor15,
      Guideline guidelineHor25, Guideline guidelineHor75, Guideline guidelineHor90,
      Guideline guidelineVer15, Guideline guidelineVer50, Guideline guidelineVer85,
      ImageView headerImage, TextView login, Button loginSignupButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.forgotPass = forgotPass;
    this.guidelineHor15 = guidelineHor15;
    this.guidelineHor25 = guidelineHor25;
    this.guidelineHor75 = guidelineHor75;
    this.guidelineHor90 = guidelineHor90;
    this.guidelineVer15 = guidelineVer15;
    this.guidelineVer50 = guidelineVer50;
    this.guidelineVer85 = guidelineVer85;
    this.headerImage = headerImage;
    this.login = login;
    this.loginSignupButton = loginSignupButton;
  }

  @NonNull
  public static ActivityDorrevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The null fourth argument selects the deprecated overload, so inflation runs with no binding
    // component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityDorrevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the base returns a binding of this class for this layout id; any other type
    // would throw ClassCastException here.
    return (ActivityDorrevoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dorrevo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDorrevoBinding inflate(@NonNull LayoutInflater inflater) {
    // With two arguments this resolves to the Object overload, so the layout is inflated with a
    // null parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityDorrevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityDorrevoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dorrevo, null, false, component);
  }

  @Deprecated
  public static ActivityDorrevoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view that already exists rather than inflating a new one, with the same layout id
    // and cast as the inflate path.
    return (ActivityDorrevoBinding)ViewDataBinding.bind(component, view, R.layout.activity_dorrevo);
  }

  public static ActivityDorrevoBinding bind(@NonNull View view) {
    return bind(view, null);
  }
}
