/*
 * Ties the activity_password layout to typed, non-null view fields, one per view id: an old, new
 * and repeated password field, a title, an update button, a scroll view, two constraint layouts
 * and eight guidelines. Callers get an instance from inflate, which builds a new view tree from
 * R.layout.activity_password, or from bind, which wraps a view that already exists. Every overload
 * ends in inflateInternal or bind(component, view, layoutId) and casts the result to this type.
 * The subclass in ActivityPasswordBindingImpl supplies the views through the constructor and
 * handles rebinding.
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

@SuppressWarnings("unchecked")
public abstract class ActivityPasswordBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0 of its bindings array, so it is the layout's top view;
   * rootContainer is a different layout nested inside it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText editTextNewPassword;

  @NonNull
  public final EditText editTextOldPassword;

  @NonNull
  public final EditText editTextRepeatNewPassword;

  /**
   * The eight guideline fields keep their layout names as they stand; the subclass fills them from
   * slots 3 to 10.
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
  public final Button updatePasswordButton;

  /**
   * Each view is stored once in a final field and never reassigned. The parameters follow
   * field-name order, not layout order, so a subclass must pass every argument by type and slot
   * with care; swapping the two new-password EditTexts would still compile.
   */
  public ActivityPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, EditText editTextNewPassword, EditText editTextOldPassword,
      EditText editTextRepeatNewPassword, Guideline guidelineHor25, Guideline guidelineHor5,
      Guideline guidelineHor75, Guideline guidelineHor90, Guideline guidelineVer,
      Guideline guidelineVer15, Guideline guidelineVer50, Guideline guidelineVer85,
      ConstraintLayout rootContainer, ScrollView scrollView2, TextView title2,
      Button updatePasswordButton) {
    // The base class gets the binding component, the root view and the number of observed local
    // fields; the subclass always passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.editTextNewPassword = editTextNewPassword;
    this.editTextOldPassword = editTextOldPassword;
    this.editTextRepeatNewPassword = editTextRepeatNewPassword;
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
    this.updatePasswordButton = updatePasswordButton;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form passes a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null component this calls inflate(inflater, Object), which inflates with no parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on inflateInternal returning an instance of this type for
    // R.layout.activity_password; any other result throws ClassCastException.
    return (ActivityPasswordBinding) inflateInternal(inflater, R.layout.activity_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false produces a detached view tree that the caller must add
    // to a window or container itself.
    return (ActivityPasswordBinding) inflateInternal(inflater, R.layout.activity_password, null, false, component);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one, passing a null component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind takes its arguments in the order component, view, layout id, which differs
    // from this public overload.
    return (ActivityPasswordBinding)bind(component, view, R.layout.activity_password);
  }
}
