/*
 * Exposes the activity_payment_account layout as four typed views: the Title and buttonSave text
 * views, the selrevelToolbar and the navHostPaymentAccount fragment container. Instances come from
 * inflate, which builds the layout's tree, or from bind, which wraps an existing view. Each path
 * reaches inflateInternal or bind(component, view, layoutId) and casts the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrevel.R;

@SuppressWarnings("unchecked")
public abstract class ActivityPaymentAccountBinding extends ViewDataBinding {
  /**
   * The field name keeps the view id exactly, including the capital letter.
   */
  @NonNull
  public final TextView Title;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final Toolbar selrevelToolbar;

  @NonNull
  public final FragmentContainerView navHostPaymentAccount;

  /**
   * The four views are stored in final fields in name order. The layout's top ConstraintLayout is
   * not passed in, so it is reachable here only through the root.
   */
  public ActivityPaymentAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView Title, TextView buttonSave,
      Toolbar selrevelToolbar, FragmentContainerView navHostPaymentAccount)
      {
    super(_bindingComponent, _root, _localFieldCount);
    this.Title = Title;
    this.buttonSave = buttonSave;
    this.selrevelToolbar = selrevelToolbar;
    this.navHostPaymentAccount = navHostPaymentAccount;
  }

  @NonNull
  public static ActivityPaymentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityPaymentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through inflate(inflater, Object) with a null component, so no parent is used.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts whatever inflateInternal returns for R.layout.activity_payment_account; any other type
    // throws ClassCastException.
    return (ActivityPaymentAccountBinding) inflateInternal(inflater, R.layout.activity_payment_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated detached, with a null parent and attachToRoot false.
    return (ActivityPaymentAccountBinding) inflateInternal(inflater, R.layout.activity_payment_account, null, false, component);
  }

  @NonNull
  public static ActivityPaymentAccountBinding bind(@NonNull View view) {
    // Wraps an existing view and passes a null component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind takes the component first and the layout id last.
    return (ActivityPaymentAccountBinding)bind(component, view, R.layout.activity_payment_account);
  }
}
