/*
 * Holds direct references to the thirteen views of the discover home section item layout. These
 * include a create tile, the user's image and name, a live status group and a viewer count group.
 * The constructor stores the views it is handed. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.custom_view_discover_home_section_item and cast the result to this type. The
 * non-deprecated overloads read the mapper holder before delegating with a null component, so
 * callers normally never supply one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class CustomViewDiscoverHomeSectionItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLiveAndWasLiveContainer;

  @NonNull
  public final ImageView create;

  @NonNull
  public final ConstraintLayout createContainer;

  @NonNull
  public final TextView createText;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final TextView liveStatus;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView viewerIcon;

  @NonNull
  public final TextView viewerText;

  @NonNull
  public final RelativeLayout viewersContainer;

  /**
   * Parameters follow the sorted field names, with clLiveAndWasLiveContainer first and
   * viewersContainer last. A subclass must pass its views in exactly that order, because three
   * ConstraintLayouts, four ImageViews and four TextViews share types and a swap among them would
   * still compile.
   */
  public CustomViewDiscoverHomeSectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLiveAndWasLiveContainer, ImageView create,
      ConstraintLayout createContainer, TextView createText, ConstraintLayout itemContainer,
      ImageView liveIcon, TextView liveStatus, ShapeableImageView shapeableImageView,
      ImageView userImage, TextView userName, ImageView viewerIcon, TextView viewerText,
      RelativeLayout viewersContainer) {
    // _localFieldCount is handed on unchanged; the concrete subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLiveAndWasLiveContainer = clLiveAndWasLiveContainer;
    this.create = create;
    this.createContainer = createContainer;
    this.createText = createText;
    this.itemContainer = itemContainer;
    this.liveIcon = liveIcon;
    this.liveStatus = liveStatus;
    this.shapeableImageView = shapeableImageView;
    this.userImage = userImage;
    this.userName = userName;
    this.viewerIcon = viewerIcon;
    this.viewerText = viewerText;
    this.viewersContainer = viewersContainer;
  }

  @NonNull
  public static CustomViewDiscoverHomeSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component routes the call to the four-argument overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CustomViewDiscoverHomeSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument overload, which inflates with no parent and with attachToRoot
    // false.
    return inflate(inflater, null);
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static CustomViewDiscoverHomeSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CustomViewDiscoverHomeSectionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_view_discover_home_section_item, root, attachToRoot, component);
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CustomViewDiscoverHomeSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller has to attach the returned root view itself.
    return (CustomViewDiscoverHomeSectionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_view_discover_home_section_item, null, false, component);
  }

  @NonNull
  public static CustomViewDiscoverHomeSectionItemBinding bind(@NonNull View view) {
    // Delegates with a null component to the two-argument bind, which supplies this layout's id.
    return bind(view, null);
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static CustomViewDiscoverHomeSectionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the item layout, since that layout's id is what
    // ViewDataBinding.bind is given for the lookup.
    return (CustomViewDiscoverHomeSectionItemBinding)ViewDataBinding.bind(component, view, R.layout.custom_view_discover_home_section_item);
  }
}
