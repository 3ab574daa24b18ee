/*
 * Gives typed access to the views of the stream_interaction_streamer layout through thirteen final
 * fields: the root constraint layout, the chat and comment views, the action icons and the title
 * views, all filled in by a concrete subclass. Callers get an instance through the static inflate
 * and bind methods. The short overloads first read DataBindingUtil's mapper, then forward
 * with a null component to the deprecated overloads, which do the work. Every path hands the same
 * layout id to ViewDataBinding and casts the returned object to this type, so that layout must map to
 * a subclass of it or the cast throws ClassCastException.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

/**
 * The fields are set only through the constructor, which a concrete subclass calls with views it
 * has already looked up.
 */
public abstract class StreamInteractionStreamerBinding extends ViewDataBinding {
  public final ConstraintLayout bottomConstraint;

  public final ConstraintLayout clChatInputLabel;

  public final ConstraintLayout clLovesLikesPlayerContainer;

  public final ConstraintLayout clTitleAndDescriptionContainer;

  public final EditText commentText;

  public final RecyclerView comments;

  public final ImageView dots;

  public final Guideline guideline60;

  public final ImageView ivShareContent;

  public final ImageView ivSwitchCamera;

  public final RelativeLayout rlChatViewer;

  public final ImageView titleSeparator;

  public final TextView tvTitle;

  /**
   * Passes the first three arguments to ViewDataBinding unchanged and stores each view in the field of
   * the same name; nothing is checked for null here, so a view passed as null stays null in its
   * field.
   */
  public StreamInteractionStreamerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomConstraint, ConstraintLayout clChatInputLabel,
      ConstraintLayout clLovesLikesPlayerContainer, ConstraintLayout clTitleAndDescriptionContainer,
      EditText commentText, RecyclerView comments, ImageView dots, Guideline guideline60,
      ImageView ivShareContent, ImageView ivSwitchCamera, RelativeLayout rlChatViewer,
      ImageView titleSeparator, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomConstraint = bottomConstraint;
    this.clChatInputLabel = clChatInputLabel;
    this.clLovesLikesPlayerContainer = clLovesLikesPlayerContainer;
    this.clTitleAndDescriptionContainer = clTitleAndDescriptionContainer;
    this.commentText = commentText;
    this.comments = comments;
    this.dots = dots;
    this.guideline60 = guideline60;
    this.ivShareContent = ivShareContent;
    this.ivSwitchCamera = ivSwitchCamera;
    this.rlChatViewer = rlChatViewer;
    this.titleSeparator = titleSeparator;
    this.tvTitle = tvTitle;
  }

  /**
   * viewGroup may be null, as the single-argument inflate shows by forwarding null with
   * attachToRoot false.
   */
  public static StreamInteractionStreamerBinding inflate(LayoutInflater inflater, ViewGroup viewGroup,
      boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, null);
  }

  @Deprecated
  public static StreamInteractionStreamerBinding inflate(LayoutInflater inflater, ViewGroup viewGroup,
      boolean attachToRoot, Object component) {
    return (StreamInteractionStreamerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_interaction_streamer, viewGroup, attachToRoot, component);
  }

  public static StreamInteractionStreamerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static StreamInteractionStreamerBinding inflate(LayoutInflater inflater,
      Object component) {
    return (StreamInteractionStreamerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_interaction_streamer, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one; the
   * stream_interaction_streamer id is passed with it, so the view should be the root of that
   * layout.
   */
  public static StreamInteractionStreamerBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static StreamInteractionStreamerBinding bind(View view, Object component) {
    return (StreamInteractionStreamerBinding)ViewDataBinding.bind(component, view, R.layout.stream_interaction_streamer);
  }
}
