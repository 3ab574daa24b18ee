/*
 * Abstract data-binding type for the interests item layout, exposing interestContainer, a
 * CardView, and interestTitle, a TextView, as public fields set once by the constructor. The plain
 * inflate and bind overloads read the shared mapper holder and forward to the deprecated overloads
 * with a null component. Those pass R.layout.interests_item to ViewDataBinding and cast the result to
 * this type, so the returned object is whatever ViewDataBinding builds for that layout id.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class InterestsItemBinding extends ViewDataBinding {
  public final CardView interestContainer;

  public final TextView interestTitle;

  /**
   * Both views must already be found in the inflated tree; the first three arguments go unchanged
   * to ViewDataBinding.
   */
  public InterestsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView interestContainer, TextView interestTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interestContainer = interestContainer;
    this.interestTitle = interestTitle;
  }

  public static InterestsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  public static InterestsItemBinding inflate(LayoutInflater inflater) {
    // Goes through the deprecated two-argument inflate, so there is no parent and no attach.
    return inflate(inflater, null);
  }

  public static InterestsItemBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static InterestsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (InterestsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.interests_item, root, attachToRoot, component);
  }

  @Deprecated
  public static InterestsItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (InterestsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.interests_item, null, false, component);
  }

  @Deprecated
  public static InterestsItemBinding bind(View view, Object component) {
    // Argument order for ViewDataBinding.bind is component, view, then layout id.
    return (InterestsItemBinding) ViewDataBinding.bind(component, view, R.layout.interests_item);
  }
}
