/*
 * Abstract binding for the video preview screen layout: it exposes the player view, its separate
 * control view and the top guideline, and declares no bound variables. Every inflate and bind
 * overload ends in ViewDataBinding with the fragment_f_b_plus_preview layout, and the result is cast
 * to this class.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class FragmentFBPlusPreviewBinding extends ViewDataBinding {
  public final PlayerView fbPlusPreviewVideo;
  public final Guideline guidelineTop;
  public final PlayerControlView playerControlView;

  /**
   * Receives the three views the subclass has already cast; _localFieldCount is forwarded
   * unchanged, and the subclass passes zero.
   */
  public FragmentFBPlusPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView fbPlusPreviewVideo, Guideline guidelineTop,
      PlayerControlView playerControlView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbPlusPreviewVideo = fbPlusPreviewVideo;
    this.guidelineTop = guidelineTop;
    this.playerControlView = playerControlView;
  }

  /**
   * Uses a null component and hands root and attachToRoot on to the four-argument overload.
   */
  public static FragmentFBPlusPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates detached, with no parent.
   */
  public static FragmentFBPlusPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentFBPlusPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentFBPlusPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_f_b_plus_preview, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentFBPlusPreviewBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentFBPlusPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_f_b_plus_preview, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, with a null component.
   */
  public static FragmentFBPlusPreviewBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentFBPlusPreviewBinding bind(View view, Object component) {
    return (FragmentFBPlusPreviewBinding)bind(component, view, R.layout.fragment_f_b_plus_preview);
  }
}
