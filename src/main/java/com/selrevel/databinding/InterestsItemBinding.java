/*
 * Abstract data-binding type for the interests item layout, exposing interestContainer, a
 * CardView, and interestTitle, a TextView, as public fields set once by the constructor. The plain
 * inflate and bind overloads read the shared mapper holder and forward to the deprecated overloads
 * with a null component. Those pass R.layout.interests_item to BindingBase and cast the result to
 * this type, so the returned object is whatever BindingBase builds for that layout id.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapperImpl;

import com.selrevel.R;

import unnamed.BindingBase;
import unnamed.BinderMapperHolder;

public abstract class InterestsItemBinding extends BindingBase {
  public final CardView interestContainer;

  public final TextView interestTitle;

  /**
   * Both views must already be found in the inflated tree; the first three arguments go unchanged
   * to BindingBase.
   */
  public InterestsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView interestContainer, TextView interestTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interestContainer = interestContainer;
    this.interestTitle = interestTitle;
  }

  public static InterestsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Reading the shared mapper makes sure its holder is initialised
    DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  public static InterestsItemBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
    // Goes through the deprecated two-argument inflate, so there is no parent and no attach.
    return inflate(inflater, null);
  }

  public static InterestsItemBinding bind(View view) {
    DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static InterestsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (InterestsItemBinding) BindingBase.inflateInternal(inflater, R.layout.interests_item, root, attachToRoot, component);
  }

  @Deprecated
  public static InterestsItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (InterestsItemBinding) BindingBase.inflateInternal(inflater, R.layout.interests_item, null, false, component);
  }

  @Deprecated
  public static InterestsItemBinding bind(View view, Object component) {
    // Argument order for BindingBase.bind is component, view, then layout id.
    return (InterestsItemBinding) BindingBase.bind(component, view, R.layout.interests_item);
  }
}
