/*
 * Gives typed access to the three views of the stream_is_live_now_alert layout: the root
 * constraint layout and the title and description text views. Callers obtain an instance through
 * the static inflate and bind methods. The short overloads read DataBindingUtil's mapper
 * and forward with a null component to the deprecated overloads. Those pass the layout id to
 * ViewDataBinding and cast the result back to this type, so the id and the type must match or the cast
 * throws.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class StreamIsLiveNowAlertBinding extends ViewDataBinding {
  public final ConstraintLayout nowLiveConstraint;

  public final TextView nowLiveDescription;

  public final TextView nowLiveTitle;

  /**
   * Stores the three views as given, after ViewDataBinding has received the component, the root and
   * the local field count. A subclass must pass nowLiveDescription before nowLiveTitle, following
   * this parameter order.
   */
  public StreamIsLiveNowAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout nowLiveConstraint, TextView nowLiveDescription, TextView nowLiveTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nowLiveConstraint = nowLiveConstraint;
    this.nowLiveDescription = nowLiveDescription;
    this.nowLiveTitle = nowLiveTitle;
  }

  public static StreamIsLiveNowAlertBinding inflate(LayoutInflater inflater, ViewGroup viewGroup,
      boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, null);
  }

  @Deprecated
  public static StreamIsLiveNowAlertBinding inflate(LayoutInflater inflater, ViewGroup viewGroup,
      boolean attachToRoot, Object component) {
    return (StreamIsLiveNowAlertBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_is_live_now_alert, viewGroup, attachToRoot, component);
  }

  public static StreamIsLiveNowAlertBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static StreamIsLiveNowAlertBinding inflate(LayoutInflater inflater,
      Object component) {
    return (StreamIsLiveNowAlertBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_is_live_now_alert, null, false, component);
  }

  public static StreamIsLiveNowAlertBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static StreamIsLiveNowAlertBinding bind(View view, Object component) {
    return (StreamIsLiveNowAlertBinding)ViewDataBinding.bind(component, view, R.layout.stream_is_live_now_alert);
  }
}
