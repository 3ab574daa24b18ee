/*
 * Abstract binding for the stream viewers layout. It exposes its CoordinatorLayout, its
 * LinearLayout and the included viewers layout, which it keeps as a complete
 * LiveViewersViewBinding rather than a plain view. Static bind and inflate overloads call
 * ViewDataBinding with R.layout.stream_viewers and cast the result. Null is forwarded when no
 * component is given.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class StreamViewersBinding extends ViewDataBinding {
  public final LinearLayout bottomSheet;

  public final CoordinatorLayout coordinatorViewers;

  /**
   * A full child binding, not a view. Callers reach the included layout's views through it, and
   * the implementation forwards invalidation, lifecycle owner and execution to it.
   */
  public final LiveViewersViewBinding includeViewers;

  public StreamViewersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheet, CoordinatorLayout coordinatorViewers,
      LiveViewersViewBinding includeViewers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.coordinatorViewers = coordinatorViewers;
    this.includeViewers = includeViewers;
  }

  public static StreamViewersBinding bind(View root) {
    return bind(root, null);
  }

  public static StreamViewersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static StreamViewersBinding bind(View root,
      Object component) {
    return (StreamViewersBinding)ViewDataBinding.bind(component, root, R.layout.stream_viewers);
  }

  @Deprecated
  public static StreamViewersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (StreamViewersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_viewers, root, attachToRoot, component);
  }

  /**
   * No parent: the component overload passes null and attachToRoot false.
   */
  public static StreamViewersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static StreamViewersBinding inflate(LayoutInflater inflater,
      Object component) {
    return (StreamViewersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_viewers, null, false, component);
  }
}
