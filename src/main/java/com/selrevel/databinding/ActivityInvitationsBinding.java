/*
 * Holds typed references to the invitations layout's views and two view-model variables, and
 * provides static factories that inflate or bind that layout. Each factory without a component
 * argument first reads DataBindingUtil's default component, then delegates to its overload that takes one,
 * passing that component. Those overloads hand this layout's resource to ViewDataBinding.inflateInternal or bind
 * and cast the result back to this type. The view fields are fixed once by a subclass constructor,
 * while mStatevm and mViewmodel change only through the abstract setters that subclass implements.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

import unnamed.BindingViewModel;

public abstract class ActivityInvitationsBinding extends ViewDataBinding {
  /**
   * Root of the layout; the subclass fills it from slot 0 of its bindings array, the slot reserved
   * for the root view.
   */
  public final ConstraintLayout container;

  public final Button continueButton;

  /**
   * Each guideline field takes whatever view the subclass casts from its mapped slot, so a field
   * is only as correct as the id-to-slot table that feeds it.
   */
  public final Guideline guidelineHor25;

  public final Guideline guidelineHor5;

  public final Guideline guidelineHor75;

  public final Guideline guidelineHor90;

  public final Guideline guidelineVer15;

  public final Guideline guidelineVer50;

  public final Guideline guidelineVer85;

  public final TextView invitationsMessage;

  public final TextView invitationsSkip;

  public final RecyclerView recycler;

  public final EditText search;

  public final TextView youHaveText;

  /**
   * Backing fields for the two layout variables; they stay null until a setter runs, and the
   * getters return them exactly as stored.
   */
  protected BindingViewModel mStatevm;

  protected BindingViewModel mViewmodel;

  /**
   * Arguments are taken by position and each is assigned to the field of the same name, so the
   * subclass's super call must list them in this exact order; the first three go straight to
   * ViewDataBinding.
   */
  public ActivityInvitationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, Button continueButton, Guideline guidelineHor25,
      Guideline guidelineHor5, Guideline guidelineHor75, Guideline guidelineHor90,
      Guideline guidelineVer15, Guideline guidelineVer50, Guideline guidelineVer85,
      TextView invitationsMessage, TextView invitationsSkip, RecyclerView recycler, EditText search,
      TextView youHaveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.continueButton = continueButton;
    this.guidelineHor25 = guidelineHor25;
    this.guidelineHor5 = guidelineHor5;
    this.guidelineHor75 = guidelineHor75;
    this.guidelineHor90 = guidelineHor90;
    this.guidelineVer15 = guidelineVer15;
    this.guidelineVer50 = guidelineVer50;
    this.guidelineVer85 = guidelineVer85;
    this.invitationsMessage = invitationsMessage;
    this.invitationsSkip = invitationsSkip;
    this.recycler = recycler;
    this.search = search;
    this.youHaveText = youHaveText;
  }

  public abstract void setStatevm(@Nullable BindingViewModel statevm);

  @Nullable
  public BindingViewModel getStatevm() {
    return mStatevm;
  }

  public abstract void setViewmodel(@Nullable BindingViewModel viewmodel);

  @Nullable
  public BindingViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityInvitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass unchanged to inflateInternal with this class's layout resource;
    // the cast holds only because that resource maps to this binding type.
    return ((ActivityInvitationsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_invitations, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityInvitationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ((ActivityInvitationsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_invitations, null, false, component));
  }

  public static ActivityInvitationsBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvitationsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by this layout's resource id rather than
    // inflating anything new.
    return (ActivityInvitationsBinding)bind(component, view, R.layout.activity_invitations);
  }
}
