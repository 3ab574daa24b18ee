/*
 * Holds typed references to every view of the email-edit layout and to the EmailEditViewModel
 * bound to it, and builds instances from a LayoutInflater or from an existing view. The public
 * inflate and bind methods first read DataBindingUtil's default component. They then delegate to
 * their component-taking overloads with that component, which pass the layout id
 * R.layout.activity_email_edit to ViewDataBinding. The concrete subclass supplies setViewModel and
 * fills every view field through the constructor, so each field is set once and never reassigned.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.refactor.emailedit.EmailEditViewModel;

public abstract class ActivityEmailEditBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView editConfirmError;

  @NonNull
  public final TextView editEmailError;

  @NonNull
  public final TextView editPasswordError;

  @NonNull
  public final EditText editTextConfirmEmail;

  @NonNull
  public final EditText editTextNewEmail;

  @NonNull
  public final EditText editTextPassword;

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
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView title2;

  @NonNull
  public final Button updateEmailButton;

  /**
   * Written only by the subclass's setViewModel, so it stays null until a model is assigned;
   * getViewModel returns it as it is.
   */
  protected EmailEditViewModel mViewModel;

  /**
   * ViewDataBinding is built from the component, root and local field count first, then each view
   * argument goes into its final field. The subclass decides which view fills each parameter, so a
   * swapped argument would bind the wrong widget without any error.
   */
  public ActivityEmailEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView editConfirmError, TextView editEmailError,
      TextView editPasswordError, EditText editTextConfirmEmail, EditText editTextNewEmail,
      EditText editTextPassword, Guideline guidelineHor25, Guideline guidelineHor5,
      Guideline guidelineHor75, Guideline guidelineHor90, Guideline guidelineVer,
      Guideline guidelineVer15, Guideline guidelineVer50, Guideline guidelineVer85,
      ProgressBar progressBar, ConstraintLayout rootContainer, ScrollView scrollView2,
      TextView title2, Button updateEmailButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.editConfirmError = editConfirmError;
    this.editEmailError = editEmailError;
    this.editPasswordError = editPasswordError;
    this.editTextConfirmEmail = editTextConfirmEmail;
    this.editTextNewEmail = editTextNewEmail;
    this.editTextPassword = editTextPassword;
    this.guidelineHor25 = guidelineHor25;
    this.guidelineHor5 = guidelineHor5;
    this.guidelineHor75 = guidelineHor75;
    this.guidelineHor90 = guidelineHor90;
    this.guidelineVer = guidelineVer;
    this.guidelineVer15 = guidelineVer15;
    this.guidelineVer50 = guidelineVer50;
    this.guidelineVer85 = guidelineVer85;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.scrollView2 = scrollView2;
    this.title2 = title2;
    this.updateEmailButton = updateEmailButton;
  }

  /**
   * The subclass stores the model in mViewModel and marks its bindings dirty so the views are
   * refreshed.
   */
  public abstract void setViewModel(@Nullable EmailEditViewModel viewModel);

  @Nullable
  public EmailEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEmailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so inflateInternal runs with the app's binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a general binding for the given layout id, and the cast narrows it
    // to this layout's type.
    return (ActivityEmailEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_email_edit, root, attachToRoot,
        component);
  }

  @NonNull
  public static ActivityEmailEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, so the returned root view is not attached
    // to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityEmailEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_email_edit, null, false, component);
  }

  @NonNull
  public static ActivityEmailEditBinding bind(@NonNull View view) {
    // Binds views that are already inflated instead of inflating new ones; the component is the
    // default one, as in the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmailEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited bind with this layout id to locate the views inside the given view.
    return (ActivityEmailEditBinding)bind(component, view, R.layout.activity_email_edit);
  }
}
