/*
 * Binding for the direct-voice layout, whose only referenced view is a ConstraintLayout stored in
 * container. The inflate and bind factories mirror each other: the versions without a component
 * forward with a null component. Every path ends in ViewDataBinding with
 * R.layout.activity_direct_voice and casts the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ActivityIxneNorBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  /**
   * Stores container once; it is final, so the subclass must supply it through this constructor.
   */
  public ActivityIxneNorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static ActivityIxneNorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityIxneNorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityIxneNorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_direct_voice, root, attachToRoot, component);
  }

  /**
   * Resolves to the two-argument component overload, so the view is inflated without a parent and
   * is not attached.
   */
  public static ActivityIxneNorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityIxneNorBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityIxneNorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_direct_voice, null, false, component);
  }

  public static ActivityIxneNorBinding bind(View view) {
    return bind(view, null);
  }

  /**
   * Marked deprecated; the cast assumes the view was inflated from this layout.
   */
  @Deprecated
  public static ActivityIxneNorBinding bind(View view, Object component) {
    return (ActivityIxneNorBinding)bind(component, view, R.layout.activity_direct_voice);
  }
}
