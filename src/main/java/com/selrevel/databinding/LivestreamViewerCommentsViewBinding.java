/*
 * Declares typed handles for the livestream comments view layout, which has a bottom container, a
 * comments list and a chat viewer group, plus static entry points to inflate or bind it. The short
 * overloads read the shared mapper and delegate with a null component to the deprecated overloads.
 * Those call the base bind or inflateInternal with this layout id and cast the result to this
 * type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class LivestreamViewerCommentsViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final RecyclerView comments;

  @NonNull
  public final RelativeLayout rlChatViewer;

  public LivestreamViewerCommentsViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomConstraint, RecyclerView comments,
      RelativeLayout rlChatViewer) {
    // Views are stored as given, in parameter order, so a subclass must pass the container first,
    // then the list, then the RelativeLayout.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomConstraint = bottomConstraint;
    this.comments = comments;
    this.rlChatViewer = rlChatViewer;
  }

  @NonNull
  public static LivestreamViewerCommentsViewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  public static LivestreamViewerCommentsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the deprecated overload with no parent and attachToRoot false, so the view comes
    // back detached.
    return inflate(inflater, null);
  }

  @NonNull
  public static LivestreamViewerCommentsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LivestreamViewerCommentsViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view rather than inflating one. The cast relies on the base bind returning
    // a binding made for this layout.
    return (LivestreamViewerCommentsViewBinding)bind(component, view, R.layout.livestream_viewer_comments_view);
  }

  @Deprecated
  @NonNull
  public static LivestreamViewerCommentsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LivestreamViewerCommentsViewBinding)inflateInternal(inflater, R.layout.livestream_viewer_comments_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LivestreamViewerCommentsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return (LivestreamViewerCommentsViewBinding)inflateInternal(inflater, R.layout.livestream_viewer_comments_view, null, false, component);
  }
}
