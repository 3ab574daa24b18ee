/*
 * Exposes the discover_internals_selrevel_plus_item layout's views as public final fields: a
 * ShapeableImageView, an image, four texts (user name, video attributes, duration and title) and
 * the ConstraintLayout container. Instances come from two kinds of static method. The inflate
 * methods inflate that layout id through ViewDataBinding.inflateInternal, and the bind methods hand an
 * existing view and the id to the inherited bind. The short overloads read
 * DataBindingUtil's mapper and then call the deprecated ones with a null component. Each path
 * casts the result to this type.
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

public abstract class DiscoverInternalsGalreBexItemBinding extends ViewDataBinding {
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

  @NonNull
  public final ConstraintLayout itemContainer;

  /**
   * Takes itemContainer first, then the remaining views in alphabetical order of their field
   * names. A subclass must pass each view already cast to these types.
   */
  public DiscoverInternalsGalreBexItemBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull ConstraintLayout itemContainer,
      @NonNull ShapeableImageView shapeableImageView, @NonNull ImageView userImage,
      @NonNull TextView userName, @NonNull TextView videoAttributes, @NonNull TextView videoDuration,
      @NonNull TextView videoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
      this.itemContainer = itemContainer;
    this.shapeableImageView = shapeableImageView;
    this.userImage = userImage;
    this.userName = userName;
    this.videoAttributes = videoAttributes;
    this.videoDuration = videoDuration;
    this.videoTitle = videoTitle;
  }

  @NonNull
  public static DiscoverInternalsGalreBexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component, so inflateInternal receives the given parent and attach flag
    // unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DiscoverInternalsGalreBexItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @Nullable
  public static DiscoverInternalsGalreBexItemBinding bind(@NonNull View root) {
    return bind(root, null);
  }

  @Deprecated
  @NonNull
  public static DiscoverInternalsGalreBexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DiscoverInternalsGalreBexItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.discover_internals_selrevel_plus_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DiscoverInternalsGalreBexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DiscoverInternalsGalreBexItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.discover_internals_selrevel_plus_item, null, false, component);
  }

  @Deprecated
  @Nullable
  public static DiscoverInternalsGalreBexItemBinding bind(@NonNull View root, @Nullable Object component) {
    // A null result from the inherited bind survives the cast, so callers must check for null as
    // the annotation says.
    return (DiscoverInternalsGalreBexItemBinding)bind(component, root, R.layout.discover_internals_selrevel_plus_item);
  }
}
