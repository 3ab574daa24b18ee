/*
 * Declares typed handles for the livestream footer layout: a container holding a title block, a
 * separator image and a title text. It also provides static entry points to inflate or bind the
 * layout. The short overloads read the shared mapper and delegate with a null component to the
 * deprecated ones, which call the base bind or inflateInternal with this layout id and cast the
 * result.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class LivestreamViewerFooterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final ConstraintLayout clTitleAndDescriptionContainer;

  @NonNull
  public final ImageView titleSeparator;

  @NonNull
  public final TextView tvTitle;

  public LivestreamViewerFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomConstraint,
      ConstraintLayout clTitleAndDescriptionContainer, ImageView titleSeparator, TextView tvTitle) {
    // Fields are final and set only here, in parameter order. Because the first two are both
    // ConstraintLayout, swapping those arguments would compile and quietly put the wrong view in
    // each field.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomConstraint = bottomConstraint;
    this.clTitleAndDescriptionContainer = clTitleAndDescriptionContainer;
    this.titleSeparator = titleSeparator;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LivestreamViewerFooterBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  public static LivestreamViewerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with no parent and attachToRoot false, giving a
    // detached view.
    return inflate(inflater, null);
  }

  @NonNull
  public static LivestreamViewerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LivestreamViewerFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of creating one. The cast relies on
    // the base bind producing this binding type.
    return (LivestreamViewerFooterBinding)bind(component, view, R.layout.livestream_viewer_footer);
  }

  @Deprecated
  @NonNull
  public static LivestreamViewerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LivestreamViewerFooterBinding)inflateInternal(inflater, R.layout.livestream_viewer_footer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LivestreamViewerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return (LivestreamViewerFooterBinding)inflateInternal(inflater, R.layout.livestream_viewer_footer, null, false, component);
  }
}
