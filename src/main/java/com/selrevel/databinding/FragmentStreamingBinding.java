/*
 * Declares the typed fields of the streaming screen layout, plus static entry points that inflate
 * the layout or bind an existing view. Among the fields are eight nested bindings for the layout's
 * included sections. A concrete subclass finds the views and included bindings and passes them to
 * the constructor, which stores each in a final field. The plain inflate and bind overloads read
 * the shared mapper, then forward a null component to the deprecated overloads, which work through
 * ViewDataBinding with the fragment_streaming layout id.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class FragmentStreamingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton bStartStream;

  @NonNull
  public final AppCompatButton bStopStream;

  /**
   * Included sections are held as their own binding objects rather than as views, so their
   * children are reached through these fields.
   */
  @NonNull
  public final StreamCheckingConnectionBinding iCheckingConnection;

  @NonNull
  public final StreamStreamerUserInformationGroupBinding iHeader;

  @NonNull
  public final StreamEndBinding iStreamEnd;

  @NonNull
  public final StreamInteractionStreamerBinding iStreamInteractions;

  @NonNull
  public final StreamIsLiveNowAlertBinding iStreamNowAlert;

  @NonNull
  public final StreamPausedBinding iStreamPause;

  @NonNull
  public final StreamStatsBinding iStreamStats;

  @NonNull
  public final StreamViewersBinding iViewers;

  @NonNull
  public final ConstraintLayout mainRoot;

  @NonNull
  public final FrameLayout optionRoot;

  @NonNull
  public final LinearLayout previewView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * _localFieldCount goes to the base class. Nothing else in the constructor checks or transforms
   * the arguments.
   */
  public FragmentStreamingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton bStartStream, AppCompatButton bStopStream,
      StreamCheckingConnectionBinding iCheckingConnection,
      StreamStreamerUserInformationGroupBinding iHeader, StreamEndBinding iStreamEnd,
      StreamInteractionStreamerBinding iStreamInteractions,
      StreamIsLiveNowAlertBinding iStreamNowAlert, StreamPausedBinding iStreamPause,
      StreamStatsBinding iStreamStats, StreamViewersBinding iViewers, ConstraintLayout mainRoot,
      FrameLayout optionRoot, LinearLayout previewView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bStartStream = bStartStream;
    this.bStopStream = bStopStream;
    this.iCheckingConnection = iCheckingConnection;
    this.iHeader = iHeader;
    this.iStreamEnd = iStreamEnd;
    this.iStreamInteractions = iStreamInteractions;
    this.iStreamNowAlert = iStreamNowAlert;
    this.iStreamPause = iStreamPause;
    this.iStreamStats = iStreamStats;
    this.iViewers = iViewers;
    this.mainRoot = mainRoot;
    this.optionRoot = optionRoot;
    this.previewView = previewView;
    this.progressBar = progressBar;
  }

  /**
   * Passes root and attachToRoot through unchanged, with a null component.
   */
  @NonNull
  public static FragmentStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and no attaching, via the (LayoutInflater, Object) overload.
   */
  @NonNull
  public static FragmentStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Binds an already inflated view. The cast in the deprecated overload assumes the view came from
   * fragment_streaming.
   */
  @NonNull
  public static FragmentStreamingBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding that matches the fragment_streaming
    // layout.
    return (FragmentStreamingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_streaming, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is always null and attaching is always false here, whatever component is passed.
    return (FragmentStreamingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_streaming, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStreamingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStreamingBinding)bind(component, view, R.layout.fragment_streaming);
  }
}
