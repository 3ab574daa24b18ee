/*
 * Holds typed references to the views of the soundclip_history_item_view layout: two Guidelines,
 * an icon image, a remove image and a title text. Static factories create the holder. The
 * overloads without a component read DataBindingUtil's mapper and then forward with a null component. The deprecated
 * overloads pass R.layout.soundclip_history_item_view to ViewDataBinding.inflateInternal or bind and cast the
 * result. The layout's root is not a field here, and all five fields are final and set once by the
 * constructor.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class SoundclipHistoryItemViewBinding extends ViewDataBinding {

  /**
   * One of two Guideline views in the layout; this holder only references them and never moves
   * them.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView soundclipHistoryIcon;

  @NonNull
  public final ImageView soundclipHistoryRemove;

  @NonNull
  public final TextView soundclipHistoryTitle;

  /**
   * Argument order is guidelineEnd, guidelineStart, soundclipHistoryIcon, soundclipHistoryRemove,
   * soundclipHistoryTitle. A subclass must pass its views in exactly this order, because
   * same-typed neighbours such as the two Guidelines or the two ImageViews would swap without a
   * compile error.
   */
  public SoundclipHistoryItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineEnd, Guideline guidelineStart,
      ImageView soundclipHistoryIcon, ImageView soundclipHistoryRemove,
      TextView soundclipHistoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.soundclipHistoryIcon = soundclipHistoryIcon;
    this.soundclipHistoryRemove = soundclipHistoryRemove;
    this.soundclipHistoryTitle = soundclipHistoryTitle;
  }

  @NonNull
  public static SoundclipHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The null passed here selects the deprecated overload with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static SoundclipHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the object built for this layout id is not a
    // SoundclipHistoryItemViewBinding; root and attachToRoot are passed through unchanged.
    return ((SoundclipHistoryItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.soundclip_history_item_view, root, attachToRoot, component));
  }

  @NonNull
  public static SoundclipHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static SoundclipHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attach, so the inflated root is not added to any view group
    // here.
    return ((SoundclipHistoryItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.soundclip_history_item_view, null, false, component));
  }

  @NonNull
  public static SoundclipHistoryItemViewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static SoundclipHistoryItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes R.layout.soundclip_history_item_view with the view so that the result can be cast to
    // this type; a null component comes from the one-argument bind.
    return (SoundclipHistoryItemViewBinding)bind(component, view, R.layout.soundclip_history_item_view);
  }
}
