/*
 * Wraps the R.layout.activity_share_content layout, whose only exposed view is a
 * FragmentContainerView, and provides bind and inflate factories for it. The public factories read
 * DataBindingUtil's mapper and then delegate, with a null binding component, to deprecated
 * overloads. Those overloads call ViewDataBinding.bind or ViewDataBinding.inflateInternal with this layout
 * id and cast the result.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrevel.R;

public abstract class ActivityShareContentBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  /**
   * The single view reference is final and stored unchecked, so it is null if the caller passes
   * null.
   */
  public ActivityShareContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  public static ActivityShareContentBinding bind(View root) {
    return bind(root, null);
  }

  @Deprecated
  public static ActivityShareContentBinding bind(View root, Object bindingComponent) {
    // The cast throws ClassCastException if ViewDataBinding.bind yields a binding for a different
    // layout, and passes a null result through unchanged.
    return (ActivityShareContentBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.activity_share_content);
  }

  public static ActivityShareContentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityShareContentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ActivityShareContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_content, root, attachToRoot, bindingComponent);
  }

  /**
   * The chain ends with a null root and attachToRoot set to false, so the inflated tree is not
   * added to any parent here.
   */
  public static ActivityShareContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityShareContentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (ActivityShareContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_content, null, false, bindingComponent);
  }
}
