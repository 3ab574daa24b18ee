/*
 * Base binding for the video-cover layout. It holds seven view references set once by the
 * constructor, and two protected variables, a VideoCoverHandler and an FBPlusCoverViewModel, that
 * subclasses store through the abstract setters. Static bind and inflate overloads resolve
 * fragment_video_cover through ViewDataBinding helpers and cast the result to this type. The getters
 * return whatever the setters last stored, or null before that.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.ui.fanbasepluscreation.videocover.FBPlusCoverViewModel;

import unnamed.VideoCoverHandler;

/**
 * This class holds all the <code class="prettyprint">View</code> references declared on the layout.
 * We use this class for type-safe access from your code.
 */
public abstract class FragmentVideoCoverBinding extends ViewDataBinding {
  public final TextView buttonSave;

  public final Toolbar selrevelToolbar;

  /**
   * A Guideline only positions other views and draws nothing.
   */
  public final Guideline guidelineTop;

  public final TextView postCreationTitle;

  public final SeekBar videoCoverMiniature;

  public final LinearLayout videoCoverMiniaturePreview;

  public final ImageView videoCoverPreview;

  /**
   * Both variables start null and are written by the subclass setters.
   */
  protected VideoCoverHandler mHandler;

  protected FBPlusCoverViewModel mCoverViewModel;

  /**
   * Parameters follow name order, not layout order; a subclass maps its view slots onto them.
   */
  public FragmentVideoCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonSave, Toolbar selrevelToolbar, Guideline guidelineTop,
      TextView postCreationTitle, SeekBar videoCoverMiniature,
      LinearLayout videoCoverMiniaturePreview, ImageView videoCoverPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.selrevelToolbar = selrevelToolbar;
    this.guidelineTop = guidelineTop;
    this.postCreationTitle = postCreationTitle;
    this.videoCoverMiniature = videoCoverMiniature;
    this.videoCoverMiniaturePreview = videoCoverMiniaturePreview;
    this.videoCoverPreview = videoCoverPreview;
  }

  @NonNull
  public static FragmentVideoCoverBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentVideoCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind producing a binding of this type for fragment_video_cover.
    return (FragmentVideoCoverBinding)bind(component, view, R.layout.fragment_video_cover);
  }

  @NonNull
  public static FragmentVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentVideoCoverBinding)inflateInternal(inflater, R.layout.fragment_video_cover, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null component; the next overload then uses a null root and attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned unattached.
    return (FragmentVideoCoverBinding)inflateInternal(inflater, R.layout.fragment_video_cover, null, false, component);
  }

  /**
   * Abstract, so how a handler is applied to views depends on the concrete subclass; getHandler
   * only returns the stored field.
   */
  public abstract void setHandler(@Nullable VideoCoverHandler Handler);

  @Nullable
  public VideoCoverHandler getHandler() {
    // Null until a handler has been set.
    return mHandler;
  }

  /**
   * As with setHandler, applying the model to views is left to the subclass.
   */
  public abstract void setCoverViewModel(@Nullable FBPlusCoverViewModel coverViewModel);

  @Nullable
  public FBPlusCoverViewModel getCoverViewModel() {
    // Null until a model has been set.
    return mCoverViewModel;
  }
}
