/*
 * Holds direct references to the fourteen views of the PayPal payment layout and offers static
 * factories that produce a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_create_payment_paypal, while bind attaches to
 * a view that is already inflated. The overloads without a component forward with a null
 * component. The constructor only stores the views it is given, so the concrete subclass decides
 * which view fills each field.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ActivityCreatePaymentPaypalBinding extends ViewDataBinding {
  public final ImageView back;

  public final ImageView backBtn;

  public final ImageView buttonEmail;

  public final TextView buttonEmailText;

  public final TextView conditions;

  public final TextView confirmEmail;

  public final EditText confirmEmailInput;

  public final TextView email;

  public final EditText emailInput;

  public final Guideline guidelineInput;

  public final ConstraintLayout rootContainer;

  public final TextView subtitle;

  public final TextView title;

  public final TextView titleToolbar;

  /**
   * Each final field is set once here, in argument order, and _localFieldCount goes unchanged to
   * ViewDataBinding. Several arguments share a type, such as title and subtitle, so a misordered call
   * would still compile but would put one view into the other's field.
   */
  public ActivityCreatePaymentPaypalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ImageView backBtn, ImageView buttonEmail,
      TextView buttonEmailText, TextView conditions, TextView confirmEmail,
      EditText confirmEmailInput, TextView email, EditText emailInput, Guideline guidelineInput,
      ConstraintLayout rootContainer, TextView subtitle, TextView title, TextView titleToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backBtn = backBtn;
    this.buttonEmail = buttonEmail;
    this.buttonEmailText = buttonEmailText;
    this.conditions = conditions;
    this.confirmEmail = confirmEmail;
    this.confirmEmailInput = confirmEmailInput;
    this.email = email;
    this.emailInput = emailInput;
    this.guidelineInput = guidelineInput;
    this.rootContainer = rootContainer;
    this.subtitle = subtitle;
    this.title = title;
    this.titleToolbar = titleToolbar;
  }

  /**
   * Forwards to the four-argument overload with a null component, so root and attachToRoot reach
   * inflateInternal unchanged.
   */
  public static ActivityCreatePaymentPaypalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Marked deprecated; the cast assumes inflateInternal returns a binding of this type for this
   * layout id.
   */
  @Deprecated
  public static ActivityCreatePaymentPaypalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityCreatePaymentPaypalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_payment_paypal, root, attachToRoot, component);
  }

  /**
   * The two-argument call resolves to inflate(LayoutInflater, Object), so the layout is inflated
   * with no parent and is not attached.
   */
  public static ActivityCreatePaymentPaypalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityCreatePaymentPaypalBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityCreatePaymentPaypalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_payment_paypal, null, false, component);
  }

  public static ActivityCreatePaymentPaypalBinding bind(View view) {
    return bind(view, null);
  }

  /**
   * Passes the component first and the layout id last to ViewDataBinding's bind; the cast assumes the
   * view comes from this layout.
   */
  @Deprecated
  public static ActivityCreatePaymentPaypalBinding bind(View view,
      Object component) {
    return (ActivityCreatePaymentPaypalBinding)bind(component, view, R.layout.activity_create_payment_paypal);
  }
}
