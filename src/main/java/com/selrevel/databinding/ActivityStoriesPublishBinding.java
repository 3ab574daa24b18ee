/*
 * Holds twenty views of the activity_stories_publish layout as public final fields, plus a
 * PublishViewModel reference. The views include image and video previews, a progress bar and an
 * exclusive section. Instances come from the static bind and inflate methods, which touch
 * DataBindingUtil's mapper and forward with a null component to deprecated overloads. Those
 * overloads call the base class's bind or inflateInternal with this layout's id and cast the
 * result. setViewModel is abstract, so storing the model and reacting to it are left to a
 * subclass; getViewModel only reads the field.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.refactor.stories.publish.PublishViewModel;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityStoriesPublishBinding extends ViewDataBinding {

  /**
   * Written only by subclasses or same-package code; nothing in this class assigns it, so it stays
   * null until a subclass stores a value.
   */
  protected PublishViewModel mViewModel;

  public final ImageView avatar;

  public final ImageView avatarBackground;

  public final ImageView close;

  public final ConstraintLayout container;

  public final ImageView corner1;

  public final ImageView corner2;

  public final ImageView corner3;

  public final ImageView corner4;

  public final ImageView download;

  public final ConstraintLayout exclusive;

  public final ImageView exclusiveIcon;

  public final TextView exclusiveText;

  /**
   * A ConstraintLayout Guideline, an invisible reference line that other views can be constrained
   * to.
   */
  public final Guideline guideline;

  public final ConstraintLayout imageContainer;

  public final ImageView imagePreview;

  public final ConstraintLayout normal;

  public final ProgressBar progressBar;

  public final ImageView shareButton;

  public final TextView username;

  /**
   * An ExoPlayer PlayerView, which displays video from a player attached to it.
   */
  public final PlayerView videoPreview;

  public ActivityStoriesPublishBinding(Object bindingComponent, View root, int localFieldCount
      , ImageView avatar
      , ImageView avatarBackground
      , ImageView close
      , ConstraintLayout container
      , ImageView corner1
      , ImageView corner2
      , ImageView corner3
      , ImageView corner4
      , ImageView download
      , ConstraintLayout exclusive
      , ImageView exclusiveIcon
      , TextView exclusiveText
      , Guideline guideline
      , ConstraintLayout imageContainer
      , ImageView imagePreview
      , ConstraintLayout normal
      , ProgressBar progressBar
      , ImageView shareButton
      , TextView username
      , PlayerView videoPreview
    ) {
    // Stores each view as given, without checks; localFieldCount passes to ViewDataBinding.
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.avatarBackground = avatarBackground;
    this.close = close;
    this.container = container;
    this.corner1 = corner1;
    this.corner2 = corner2;
    this.corner3 = corner3;
    this.corner4 = corner4;
    this.download = download;
    this.exclusive = exclusive;
    this.exclusiveIcon = exclusiveIcon;
    this.exclusiveText = exclusiveText;
    this.guideline = guideline;
    this.imageContainer = imageContainer;
    this.imagePreview = imagePreview;
    this.normal = normal;
    this.progressBar = progressBar;
    this.shareButton = shareButton;
    this.username = username;
    this.videoPreview = videoPreview;
  }

  public static ActivityStoriesPublishBinding bind(View view) {
  return bind(view, null);
  }

  public static ActivityStoriesPublishBinding inflate(LayoutInflater inflater
      , ViewGroup parent, boolean attachToParent) {
  return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * Abstract, so each subclass decides how the model is stored and what rebind it triggers.
   */
  public abstract void setViewModel(
    PublishViewModel viewModel);

  /**
   * Returns the field as it is, which is null before any subclass assigns it.
   */
  public PublishViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The cast assumes that the base bind returns a binding for activity_stories_publish.
   */
  @Deprecated
  public static ActivityStoriesPublishBinding bind(View view, Object component) {
    return (ActivityStoriesPublishBinding)bind(component, view, R.layout.activity_stories_publish);
  }

  @Deprecated
  public static ActivityStoriesPublishBinding inflate(LayoutInflater inflater
      , ViewGroup parent, boolean attachToParent, Object component) {
    return (ActivityStoriesPublishBinding)inflateInternal(inflater, R.layout.activity_stories_publish
      , parent, attachToParent, component);
  }

  /**
   * With no parent, the chain reaches inflateInternal with parent null and attachToParent false.
   */
  public static ActivityStoriesPublishBinding inflate(LayoutInflater inflater) {
  return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityStoriesPublishBinding inflate(LayoutInflater inflater
      , Object component) {
    return (ActivityStoriesPublishBinding)inflateInternal(inflater, R.layout.activity_stories_publish
      , null, false, component);
  }
}
