/*
 * Declares the abstract data binding for view_rule_detail_item_sheet, exposing a title text, a
 * description text and a view named vImage, plus one bound variable, a RuleDetailItem held in
 * mItem. Static inflate and bind overloads all end in the inherited inflateInternal or bind, given
 * this layout's id, with the result cast to this type. getItem reads mItem directly, while setItem
 * is left abstract so the subclass can store the value and schedule the view update.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

import unnamed.RuleDetailItem;

/**
 * A data binding for {@code view_rule_detail_item_sheet.xml}.
 */
@SuppressWarnings({"DanglingJavadoc"})
public abstract class ViewRuleDetailItemSheetBinding extends ViewDataBinding {
  // Views
  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  // Typed as a plain View; no widget cast is applied to it.
  @NonNull
  public final View vImage;

  // variable values
  protected RuleDetailItem mItem;

  // Passes component, root and local field count to ViewDataBinding before storing the views.
  public ViewRuleDetailItemSheetBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle, @NonNull View vImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vImage = vImage;
  }

  //--------------------------------------------------------------Inflate--
  public static ViewRuleDetailItemSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (LayoutInflater, Object) overload, so the null is the binding component, not
    // a parent.
    return inflate(inflater, null);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View hierarchy.
   * @param bindingComponent The DataBindingComponent or null.
   */
  @Deprecated
  public static ViewRuleDetailItemSheetBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false, bindingComponent);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View hierarchy.
   * @param root The view group that these Views will be added to, or null.
   * @param attachToRoot If true, the inflated View hierarchy will be attached to root.
   */
  public static ViewRuleDetailItemSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated path: no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View hierarchy.
   * @param root The view group that these Views will be added to, or null.
   * @param attachToRoot If true, the inflated View hierarchy will be attached to root.
   * @param bindingComponent The DataBindingComponent or null.
   */
  @Deprecated
  public static ViewRuleDetailItemSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Casts the inherited result; the layout id here must stay the same as the one in bind.
    return (ViewRuleDetailItemSheetBinding)inflateInternal(inflater, R.layout.view_rule_detail_item_sheet, root, attachToRoot, bindingComponent);
  }

  //---------------------------------------------------------Bind-----
  public static ViewRuleDetailItemSheetBinding bind(@NonNull View root) {
    // Goes to the two-argument bind with a null component.
    return bind(root, null);
  }

  /**
   * @param root The (root) View of the data-bound layout.
   * @param bindingComponent The DataBindingComponent or null.
   */
  @Deprecated
  public static ViewRuleDetailItemSheetBinding bind(@NonNull View root, Object bindingComponent) {
    // The inherited bind takes the component first, then the root and layout id.
    return (ViewRuleDetailItemSheetBinding)bind(bindingComponent, root, R.layout.view_rule_detail_item_sheet);
  }

  public RuleDetailItem getItem() {
    // Returns whatever setItem last stored, or null before any call.
    return mItem;
  }

  public abstract void setItem(@Nullable RuleDetailItem item);
}
