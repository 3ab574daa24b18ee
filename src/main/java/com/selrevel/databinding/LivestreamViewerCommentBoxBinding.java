/*
 * Declares typed handles for the four views of the livestream comment box layout, along with the
 * static ways to obtain them. The short overloads read the shared mapper, then pass a null
 * component to the deprecated overloads. Those call the base bind or inflateInternal with this
 * layout id and cast the result. The fields are final and set once in the constructor.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class LivestreamViewerCommentBoxBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final ConstraintLayout clChatInputLabel;

  @NonNull
  public final EditText commentText;

  @NonNull
  public final ImageView dots;

  public LivestreamViewerCommentBoxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomConstraint, ConstraintLayout clChatInputLabel,
      EditText commentText, ImageView dots) {
    // The parameter order, not the layout slot order, decides which view lands in which field, so
    // a subclass must pass the views in exactly this sequence.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomConstraint = bottomConstraint;
    this.clChatInputLabel = clChatInputLabel;
    this.commentText = commentText;
    this.dots = dots;
  }

  @NonNull
  public static LivestreamViewerCommentBoxBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  public static LivestreamViewerCommentBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the deprecated overload with no parent, so the new view is never attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static LivestreamViewerCommentBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LivestreamViewerCommentBoxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view instead of creating one. The cast relies on the base bind
    // returning a binding made for this layout id.
    return (LivestreamViewerCommentBoxBinding)bind(component, view, R.layout.livestream_viewer_comment_box);
  }

  @Deprecated
  @NonNull
  public static LivestreamViewerCommentBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LivestreamViewerCommentBoxBinding)inflateInternal(inflater, R.layout.livestream_viewer_comment_box, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LivestreamViewerCommentBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with parent null and attachToRoot false.
    return (LivestreamViewerCommentBoxBinding)inflateInternal(inflater, R.layout.livestream_viewer_comment_box, null, false, component);
  }
}
