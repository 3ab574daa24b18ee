/*
 * Gives typed access to the seven views of the selected_component_legacy layout and creates
 * instances by inflating that layout or by binding a view already made from it. Each public entry
 * point funnels into one of the deprecated overloads, which pass
 * R.layout.selected_component_legacy to ViewDataBinding and cast the result. Its fields match
 * SelectedComponentBinding one for one, but the two classes share no type below ViewDataBinding. Code
 * written against one therefore cannot take the other.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.google.android.flexbox.FlexboxLayout;

public abstract class SelectedComponentLegacyBinding extends ViewDataBinding {
  public final TextView adminContainer;

  public final ConstraintLayout container;

  public final ConstraintLayout container2;

  public final FlexboxLayout interestContainer;

  public final TextView message;

  public final TextView title;

  public final TextView viewMore;

  public SelectedComponentLegacyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adminContainer, ConstraintLayout container,
      ConstraintLayout container2, FlexboxLayout interestContainer, TextView message,
      TextView title, TextView viewMore) {
    // _localFieldCount goes to the base unchanged; the subclass passes 0 because this layout
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.adminContainer = adminContainer;
    this.container = container;
    this.container2 = container2;
    this.interestContainer = interestContainer;
    this.message = message;
    this.title = title;
    this.viewMore = viewMore;
  }

  public static SelectedComponentLegacyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies null as the binding component, leaving the deprecated four-argument overload to
    // name the layout.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static SelectedComponentLegacyBinding inflate(LayoutInflater inflater) {
    // A null root with attachToRoot false means the returned views have no parent until the caller
    // adds them.
    return inflate(inflater, null);
  }

  @Deprecated
  public static SelectedComponentLegacyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // The cast throws ClassCastException when ViewDataBinding returns a binding of another class for
    // this layout id.
    return ((SelectedComponentLegacyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.selected_component_legacy, root, attachToRoot, _bindingComponent));
  }

  @Deprecated
  public static SelectedComponentLegacyBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    return ((SelectedComponentLegacyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.selected_component_legacy, null, false, _bindingComponent));
  }

  public static SelectedComponentLegacyBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static SelectedComponentLegacyBinding bind(View view,
      Object _bindingComponent) {
    // Wraps an already inflated view; a view from a different layout makes the cast or the lookup
    // fail.
    return (SelectedComponentLegacyBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.selected_component_legacy);
  }
}
