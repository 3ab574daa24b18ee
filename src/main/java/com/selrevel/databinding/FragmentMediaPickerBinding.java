/*
 * Declares the view fields of the media picker fragment layout: a crop area, a video player with
 * sound and time views, a gallery pager with a media type tab bar, a title and a save button. It
 * also holds two bound variables, a MediaPickerHandler and a PostViewModel, whose setters the
 * subclass must supply. The getters return whatever was last set, or null before that. Static
 * inflate and bind overloads read DataBindingUtil's mapper, then forward with a null binding
 * component to the deprecated overloads, which call ViewDataBinding with
 * R.layout.fragment_media_picker and cast the result.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrevel.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;

import unnamed.MediaPickerHandler;
import unnamed.PostViewModel;

public abstract class FragmentMediaPickerBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSave;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout cropContainer;

  @NonNull
  public final Toolbar selrevelToolbar;

  @NonNull
  public final RelativeLayout gallerySelector;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final ViewPager2 mediaPickerViewPager;

  @NonNull
  public final TabLayout mediaTypeSelector;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView postCreationTitle;

  @NonNull
  public final PlayerView videoContainer;

  @NonNull
  public final ImageView videoSound;

  @NonNull
  public final TextView videoTime;

  /**
   * Written only by the subclass's setHandler; it stays null until a handler is set.
   */
  protected MediaPickerHandler mHandler;

  /**
   * Written by the subclass's setViewModel, which also sets a dirty bit so the title and player
   * visibility are recomputed from the new model.
   */
  protected PostViewModel mViewModel;

  public FragmentMediaPickerBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Button buttonSave, @NonNull ConstraintLayout container,
      @NonNull FrameLayout cropContainer, @NonNull Toolbar selrevelToolbar,
      @NonNull RelativeLayout gallerySelector, @NonNull Guideline guideline50,
      @NonNull ViewPager2 mediaPickerViewPager, @NonNull TabLayout mediaTypeSelector,
      @NonNull FrameLayout playerContainer, @NonNull TextView postCreationTitle,
      @NonNull PlayerView videoContainer, @NonNull ImageView videoSound,
      @NonNull TextView videoTime) {
    // The subclass passes 2 here, one local field for each observed value it registers from the
    // view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.container = container;
    this.cropContainer = cropContainer;
    this.selrevelToolbar = selrevelToolbar;
    this.gallerySelector = gallerySelector;
    this.guideline50 = guideline50;
    this.mediaPickerViewPager = mediaPickerViewPager;
    this.mediaTypeSelector = mediaTypeSelector;
    this.playerContainer = playerContainer;
    this.postCreationTitle = postCreationTitle;
    this.videoContainer = videoContainer;
    this.videoSound = videoSound;
    this.videoTime = videoTime;
  }

  /**
   * Left abstract so the subclass decides what setting the handler triggers; getHandler only reads
   * the stored field.
   */
  public abstract void setHandler(@Nullable MediaPickerHandler handler);

  @Nullable
  public MediaPickerHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable PostViewModel viewModel);

  @Nullable
  public PostViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
    // The null component is passed through as the first argument of ViewDataBinding.inflateInternal.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (FragmentMediaPickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media_picker, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false through the overload below.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (FragmentMediaPickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media_picker, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentMediaPickerBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentMediaPickerBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // ClassCastException results if ViewDataBinding returns a binding of another class for this view.
    return (FragmentMediaPickerBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_media_picker);
  }
}
