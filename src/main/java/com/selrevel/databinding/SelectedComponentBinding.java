/*
 * Holds typed references to the seven views of the selected_component layout and builds an
 * instance either by inflating that layout or by wrapping a view already inflated from it. The
 * three-argument inflate, the one-argument inflate and the one-argument bind all pass a null
 * binding component to their deprecated counterparts. Those counterparts hand
 * R.layout.selected_component to ViewDataBinding and cast what comes back. Every field is final and
 * set once in the constructor, so a subclass must have each view in hand before it calls super.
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

public abstract class SelectedComponentBinding extends ViewDataBinding {
  public final TextView adminContainer;

  public final ConstraintLayout container;

  public final ConstraintLayout container2;

  public final FlexboxLayout interestContainer;

  public final TextView message;

  public final TextView title;

  public final TextView viewMore;

  public SelectedComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adminContainer, ConstraintLayout container, ConstraintLayout container2,
      FlexboxLayout interestContainer, TextView message, TextView title, TextView viewMore) {
    // The base is built before any view field is assigned, so code run from the base constructor
    // sees every view field still null.
    super(_bindingComponent, _root, _localFieldCount);
    this.adminContainer = adminContainer;
    this.container = container;
    this.container2 = container2;
    this.interestContainer = interestContainer;
    this.message = message;
    this.title = title;
    this.viewMore = viewMore;
  }

  public static SelectedComponentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with a null binding component, so the four-argument overload is the only path that
    // names the layout for an attached inflate.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static SelectedComponentBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent: the two-argument overload below passes null as root and false for
    // attachToRoot.
    return inflate(inflater, null);
  }

  @Deprecated
  public static SelectedComponentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // The cast throws ClassCastException if ViewDataBinding returns a binding of some other class for
    // this layout id.
    return ((SelectedComponentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.selected_component, root, attachToRoot, _bindingComponent));
  }

  @Deprecated
  public static SelectedComponentBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    return ((SelectedComponentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.selected_component, null, false, _bindingComponent));
  }

  public static SelectedComponentBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static SelectedComponentBinding bind(View view,
      Object _bindingComponent) {
    // Used on a view that is already inflated; the cast fails if ViewDataBinding yields a binding that
    // is not a SelectedComponentBinding.
    return (SelectedComponentBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.selected_component);
  }
}
