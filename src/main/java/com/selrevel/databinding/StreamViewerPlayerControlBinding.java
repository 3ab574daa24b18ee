/*
 * Abstract binding for the viewer's player-control layout, exposing its five controls as final
 * fields that a subclass constructor sets once. Static bind and inflate overloads route to
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with R.layout.stream_viewer_player_control and
 * cast the result. Those without a component argument forward null.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class StreamViewerPlayerControlBinding extends ViewDataBinding {
  public final ConstraintLayout clControl;

  public final ImageView ivPlay;

  public final SeekBar sbPlayerBar;

  public final TextView tvProgressingApp;

  public final TextView tvTotalTime;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the implementation passes 0 because it observes
   * no fields.
   */
  public StreamViewerPlayerControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clControl, ImageView ivPlay, SeekBar sbPlayerBar,
      TextView tvProgressingApp, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clControl = clControl;
    this.ivPlay = ivPlay;
    this.sbPlayerBar = sbPlayerBar;
    this.tvProgressingApp = tvProgressingApp;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Wraps an existing root. The result of ViewDataBinding.bind is cast, so a binding of another type
   * throws ClassCastException.
   */
  public static StreamViewerPlayerControlBinding bind(View root) {
    return bind(root, null);
  }

  public static StreamViewerPlayerControlBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static StreamViewerPlayerControlBinding bind(View root,
      Object component) {
    return (StreamViewerPlayerControlBinding)ViewDataBinding.bind(component, root, R.layout.stream_viewer_player_control);
  }

  @Deprecated
  public static StreamViewerPlayerControlBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (StreamViewerPlayerControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_viewer_player_control, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: it forwards to the component overload, which passes null and
   * attachToRoot false.
   */
  public static StreamViewerPlayerControlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static StreamViewerPlayerControlBinding inflate(LayoutInflater inflater,
      Object component) {
    return (StreamViewerPlayerControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_viewer_player_control, null, false, component);
  }
}
