/*
 * Base type for the data-binding class of the options_report_item layout, exposing its category
 * TextView. Every inflate and bind overload ends in a ViewDataBinding call with this layout id, and
 * the result is cast to this abstract type, so the concrete class returned is whichever one
 * ViewDataBinding creates for that layout.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class OptionsReportItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView category;

  /**
   * Called by subclasses; the component, root and local field count go to ViewDataBinding, and
   * category is stored for direct access.
   */
  public OptionsReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView category) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
  }

  /**
   * Delegates to the four-argument form with a null component.
   */
  @NonNull
  public static OptionsReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Casts whatever ViewDataBinding.inflateInternal returns for this layout id; a ClassCastException
   * here means that result is not an OptionsReportItemBinding.
   */
  @NonNull
  @Deprecated
  public static OptionsReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OptionsReportItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.options_report_item, root, attachToRoot, component);
  }

  @NonNull
  public static OptionsReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static OptionsReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (OptionsReportItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.options_report_item, null, false, component);
  }

  /**
   * Uses a null component and relies on ViewDataBinding.bind to build the binding for an already
   * inflated view of this layout.
   */
  public static OptionsReportItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static OptionsReportItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OptionsReportItemBinding) ViewDataBinding.bind(component, view, R.layout.options_report_item);
  }
}
