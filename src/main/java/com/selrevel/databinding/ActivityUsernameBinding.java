/*
 * Abstract view holder for the activity_username layout, exposing each of its views as a public
 * final field that a subclass constructor fills once. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id,
 * R.layout.activity_username, and casts the result to this type. The non-deprecated overloads
 * first read DataBindingUtil's mapper and then call the deprecated overloads with a null
 * component. Callers read views straight from the fields after creation. No field is ever
 * reassigned.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ActivityUsernameBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the bindings array by ActivityUsernameBindingImpl, the only slot not
   * listed in its id map.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText editTextNewUsername;

  /**
   * Parameter order and slot order differ: guidelineHor25 comes from slot 4 but guidelineHor5 from
   * slot 3, so match by slot, not by position in this list.
   */
  @NonNull
  public final Guideline guidelineHor25;

  @NonNull
  public final Guideline guidelineHor5;

  @NonNull
  public final Guideline guidelineHor75;

  @NonNull
  public final Guideline guidelineHor90;

  @NonNull
  public final Guideline guidelineVer;

  @NonNull
  public final Guideline guidelineVer15;

  @NonNull
  public final Guideline guidelineVer50;

  @NonNull
  public final Guideline guidelineVer85;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView title2;

  @NonNull
  public final Button updateButton;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ActivityUsernameBindingImpl always passes 0.
   * Any change to this parameter list must be mirrored in that subclass's super call.
   */
  public ActivityUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, EditText editTextNewUsername, Guideline guidelineHor25,
      Guideline guidelineHor5, Guideline guidelineHor75, Guideline guidelineHor90,
      Guideline guidelineVer, Guideline guidelineVer15, Guideline guidelineVer50,
      Guideline guidelineVer85, ConstraintLayout rootContainer, ScrollView scrollView2,
      TextView title2, Button updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.editTextNewUsername = editTextNewUsername;
    this.guidelineHor25 = guidelineHor25;
    this.guidelineHor5 = guidelineHor5;
    this.guidelineHor75 = guidelineHor75;
    this.guidelineHor90 = guidelineHor90;
    this.guidelineVer = guidelineVer;
    this.guidelineVer15 = guidelineVer15;
    this.guidelineVer50 = guidelineVer50;
    this.guidelineVer85 = guidelineVer85;
    this.rootContainer = rootContainer;
    this.scrollView2 = scrollView2;
    this.title2 = title2;
    this.updateButton = updateButton;
  }

  /**
   * root and attachToRoot pass through unchanged; only the component is fixed to null.
   */
  @NonNull
  public static ActivityUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if inflateInternal returns a binding of another type for
    // this layout id.
    return (ActivityUsernameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_username, root, attachToRoot, component);
  }

  /**
   * Goes through the two-argument overload, which fixes root to null and attachToRoot to false, so
   * the result is never attached to a parent.
   */
  @NonNull
  public static ActivityUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityUsernameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_username, null, false, component);
  }

  /**
   * Binds a view that is already inflated, with a null component.
   */
  public static ActivityUsernameBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityUsernameBinding bind(@NonNull View view, @Nullable Object component) {
    // Arguments run component, view, layout id, unlike inflateInternal, which starts with the
    // inflater.
    return (ActivityUsernameBinding)ViewDataBinding.bind(component, view, R.layout.activity_username);
  }
}
