/*
 * Holds direct references to the views of the discover home section layout: four icons, a header
 * button, two RecyclerViews and two text views, so callers can reach them without searching by id.
 * Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.custom_view_discover_home_section, and its result is cast to this abstract type.
 * Whatever those calls build for that layout must therefore be a subclass of it. The
 * non-deprecated overloads first read the mapper holder, then pass a null component to the
 * deprecated ones, which do the work.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class CustomViewDiscoverHomeSectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView iconImageSelrevelAudio;

  @NonNull
  public final ImageView iconImageGalreBex;

  @NonNull
  public final ImageView iconImageLive;

  @NonNull
  public final RelativeLayout materialButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerRooms;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewAll;

  /**
   * The view arguments arrive already found in the inflated tree and are stored once in the final
   * fields. _localFieldCount goes straight to the base, and the concrete subclass passes zero.
   */
  public CustomViewDiscoverHomeSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, ImageView iconImageSelrevelAudio,
      ImageView iconImageGalreBex, ImageView iconImageLive, RelativeLayout materialButton,
      RecyclerView recycler, RecyclerView recyclerRooms, TextView title, TextView viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.iconImageSelrevelAudio = iconImageSelrevelAudio;
    this.iconImageGalreBex = iconImageGalreBex;
    this.iconImageLive = iconImageLive;
    this.materialButton = materialButton;
    this.recycler = recycler;
    this.recyclerRooms = recyclerRooms;
    this.title = title;
    this.viewAll = viewAll;
  }

  @NonNull
  public static CustomViewDiscoverHomeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component sends the call to the four-argument overload, which inflates using the
    // caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CustomViewDiscoverHomeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null component this lands on the two-argument overload, so the view is inflated with
    // no parent and left unattached.
    return inflate(inflater, null);
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static CustomViewDiscoverHomeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CustomViewDiscoverHomeSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_view_discover_home_section, root, attachToRoot, component);
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CustomViewDiscoverHomeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, the caller must add the returned root view
    // to a hierarchy itself.
    return (CustomViewDiscoverHomeSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_view_discover_home_section, null, false, component);
  }

  @NonNull
  public static CustomViewDiscoverHomeSectionBinding bind(@NonNull View view) {
    // The null component routes to the two-argument bind, which hands the view and this layout's
    // id to ViewDataBinding.bind.
    return bind(view, null);
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static CustomViewDiscoverHomeSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of this layout, since this layout's id is what
    // ViewDataBinding.bind receives alongside it.
    return (CustomViewDiscoverHomeSectionBinding)ViewDataBinding.bind(component, view, R.layout.custom_view_discover_home_section);
  }
}
