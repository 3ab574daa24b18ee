/*
 * Holds direct references to the ten views of the
 * custom_view_discover_home_section_item_selrevel_plus layout: a create tile, a shaped image, the
 * user's image and name, and title, duration and attribute texts for a video. The constructor only
 * stores the views it is given. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout's id and casts the result to this abstract type. The
 * non-deprecated overloads read the mapper holder, then delegate with a null component to the
 * deprecated overloads that do the work.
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
import com.google.android.material.imageview.ShapeableImageView;

public abstract class CustomViewDiscoverHomeSectionItemGalreBexBinding extends ViewDataBinding {
  @NonNull
  public final ImageView create;

  @NonNull
  public final ConstraintLayout createContainer;

  @NonNull
  public final TextView createText;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView videoAttributes;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final TextView videoTitle;

  /**
   * Parameters follow the sorted field names, create first and videoTitle last. Five TextView
   * parameters, including videoAttributes, videoDuration and videoTitle in a row, mean a swapped
   * argument from a subclass would still compile.
   */
  public CustomViewDiscoverHomeSectionItemGalreBexBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView create, ConstraintLayout createContainer,
      TextView createText, ConstraintLayout itemContainer, ShapeableImageView shapeableImageView,
      ImageView userImage, TextView userName, TextView videoAttributes, TextView videoDuration,
      TextView videoTitle) {
    // _localFieldCount passes straight through; the concrete subclass supplies zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.create = create;
    this.createContainer = createContainer;
    this.createText = createText;
    this.itemContainer = itemContainer;
    this.shapeableImageView = shapeableImageView;
    this.userImage = userImage;
    this.userName = userName;
    this.videoAttributes = videoAttributes;
    this.videoDuration = videoDuration;
    this.videoTitle = videoTitle;
  }

  @NonNull
  public static CustomViewDiscoverHomeSectionItemGalreBexBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component selects the four-argument overload, which inflates with the given parent
    // and attach flag.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CustomViewDiscoverHomeSectionItemGalreBexBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static CustomViewDiscoverHomeSectionItemGalreBexBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (CustomViewDiscoverHomeSectionItemGalreBexBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_view_discover_home_section_item_selrevel_plus, root, attachToRoot, component);
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CustomViewDiscoverHomeSectionItemGalreBexBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not yet in any hierarchy.
    return (CustomViewDiscoverHomeSectionItemGalreBexBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_view_discover_home_section_item_selrevel_plus, null, false, component);
  }

  @NonNull
  public static CustomViewDiscoverHomeSectionItemGalreBexBinding bind(@NonNull View view) {
    // Delegates with a null component, so ViewDataBinding.bind receives null together with this
    // layout's id.
    return bind(view, null);
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static CustomViewDiscoverHomeSectionItemGalreBexBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because this layout's id is passed to
    // ViewDataBinding.bind with it.
    return (CustomViewDiscoverHomeSectionItemGalreBexBinding)ViewDataBinding.bind(component, view, R.layout.custom_view_discover_home_section_item_selrevel_plus);
  }
}
