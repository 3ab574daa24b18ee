/*
 * Declares the abstract binding for the fragment_payment_profile layout. Its public final fields
 * hold the layout's views, and mState holds the TaxInfoState the form edits. The static inflate
 * and bind methods create instances through ViewDataBinding for that layout id. mState is protected
 * and only the subclass's setState assigns it; getState just returns it.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

import unnamed.TaxInfoState;

public abstract class FragmentPaymentProfileBinding extends ViewDataBinding {
  public final TextView accountSettingsTitle;

  public final ConstraintLayout container;

  public final EditText editTextAddress;

  public final EditText editTextApt;

  public final EditText editTextCity;

  public final EditText editTextFirstname;

  public final EditText editTextLastname;

  public final EditText editTextPhone;

  public final EditText editTextZip;

  public final Guideline guidelineHor25;

  public final ConstraintLayout rootContainer;

  public final Spinner spinner;

  public final TextView textFooterMessage;

  public final TextView textMessage;

  /**
   * Read by getState and by the subclass's listeners and executeBindings; null until setState is
   * called.
   */
  protected TaxInfoState mState;

  /**
   * Only stores the views it is given. Which view reaches which parameter is set by the subclass's
   * casts from its bindings array, and the local field count goes straight to ViewDataBinding.
   */
  public FragmentPaymentProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountSettingsTitle, ConstraintLayout container,
      EditText editTextAddress, EditText editTextApt, EditText editTextCity,
      EditText editTextFirstname, EditText editTextLastname, EditText editTextPhone,
      EditText editTextZip, Guideline guidelineHor25, ConstraintLayout rootContainer,
      Spinner spinner, TextView textFooterMessage, TextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSettingsTitle = accountSettingsTitle;
    this.container = container;
    this.editTextAddress = editTextAddress;
    this.editTextApt = editTextApt;
    this.editTextCity = editTextCity;
    this.editTextFirstname = editTextFirstname;
    this.editTextLastname = editTextLastname;
    this.editTextPhone = editTextPhone;
    this.editTextZip = editTextZip;
    this.guidelineHor25 = guidelineHor25;
    this.rootContainer = rootContainer;
    this.spinner = spinner;
    this.textFooterMessage = textFooterMessage;
    this.textMessage = textMessage;
  }

  public abstract void setState(TaxInfoState state);

  public TaxInfoState getState() {
    return mState;
  }

  /**
   * Inflates with no parent and without attaching, by delegating to the two-argument overload with
   * a null binding component.
   */
  public static FragmentPaymentProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentPaymentProfileBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Passes null as the parent and false for attach, so the caller must add the returned root to
    // a view hierarchy itself.
    return (FragmentPaymentProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_profile, null, false, bindingComponent);
  }

  /**
   * Delegates to the four-argument overload with a null binding component; root and attachToRoot
   * are passed through unchanged.
   */
  public static FragmentPaymentProfileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentPaymentProfileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (FragmentPaymentProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_profile, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from fragment_payment_profile, with a null binding
   * component.
   */
  public static FragmentPaymentProfileBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentPaymentProfileBinding bind(View view,
      Object bindingComponent) {
    // Passes the layout id together with the view to ViewDataBinding, then casts the result to this
    // type.
    return (FragmentPaymentProfileBinding)bind(bindingComponent, view, R.layout.fragment_payment_profile);
  }
}
