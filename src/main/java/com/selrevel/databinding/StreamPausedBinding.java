/*
 * Gives typed access to the six views of the stream_paused layout: the outer and centre constraint
 * layouts, a gradient image, an icon image and the title and description text views. Callers
 * obtain an instance through the static inflate and bind methods. The short overloads read
 * DataBindingUtil's mapper and then forward with a null component to the deprecated
 * overloads. Those pass the stream_paused layout id to ViewDataBinding and cast what comes back, so
 * the id and this type must match or the cast fails.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class StreamPausedBinding extends ViewDataBinding {
  public final ImageView bgGradientPause;

  public final ConstraintLayout constraintCenterPause;

  public final ConstraintLayout pauseConstraint;

  public final TextView pauseDescription;

  public final ImageView pauseIcon;

  public final TextView pauseTitle;

  /**
   * Assigns each view to its field after ViewDataBinding has taken the component, the root and the
   * local field count. The view parameters are in alphabetical field order, and the subclass
   * constructor must pass them in that order.
   */
  public StreamPausedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgGradientPause, ConstraintLayout constraintCenterPause,
      ConstraintLayout pauseConstraint, TextView pauseDescription, ImageView pauseIcon,
      TextView pauseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgGradientPause = bgGradientPause;
    this.constraintCenterPause = constraintCenterPause;
    this.pauseConstraint = pauseConstraint;
    this.pauseDescription = pauseDescription;
    this.pauseIcon = pauseIcon;
    this.pauseTitle = pauseTitle;
  }

  public static StreamPausedBinding inflate(LayoutInflater inflater, ViewGroup viewGroup,
      boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, null);
  }

  @Deprecated
  public static StreamPausedBinding inflate(LayoutInflater inflater, ViewGroup viewGroup,
      boolean attachToRoot, Object component) {
    return (StreamPausedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_paused, viewGroup, attachToRoot, component);
  }

  public static StreamPausedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static StreamPausedBinding inflate(LayoutInflater inflater, Object component) {
    return (StreamPausedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_paused, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one; the view should be the root of stream_paused.
   */
  public static StreamPausedBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static StreamPausedBinding bind(View view, Object component) {
    return (StreamPausedBinding)ViewDataBinding.bind(component, view, R.layout.stream_paused);
  }
}
