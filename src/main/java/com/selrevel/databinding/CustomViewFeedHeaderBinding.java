/*
 * Declares the typed view holder for the feed header layout, giving callers direct access to each
 * header view through public final fields. A concrete subclass supplies the views through the
 * constructor. Every static bind and inflate entry point ends in one of the two-argument forms.
 * Those forms pass R.layout.custom_view_feed_header to the shared ViewDataBinding routines and cast
 * the result to this type, so whatever object comes back must be a subclass of it.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class CustomViewFeedHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout llTitleLocationContainer;

  @NonNull
  public final TextView postUsername;

  @NonNull
  public final ImageView postVerifiedOrInvestorImage;

  @NonNull
  public final TextView suggested;

  @NonNull
  public final AppCompatImageButton textViewOptions;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ImageView userImage;

  /**
   * Stores each view exactly as given. The subclass decides which view fills which parameter, so
   * its casts must follow this parameter order; the three TextView parameters can be swapped
   * without a compile error.
   */
  public CustomViewFeedHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout llTitleLocationContainer, TextView postUsername,
      ImageView postVerifiedOrInvestorImage, TextView suggested,
      AppCompatImageButton textViewOptions, TextView tvLocation, ImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitleLocationContainer = llTitleLocationContainer;
    this.postUsername = postUsername;
    this.postVerifiedOrInvestorImage = postVerifiedOrInvestorImage;
    this.suggested = suggested;
    this.textViewOptions = textViewOptions;
    this.tvLocation = tvLocation;
    this.userImage = userImage;
  }

  /**
   * Binds an already inflated view with no binding component, by way of the deprecated
   * two-argument form.
   */
  @NonNull
  public static CustomViewFeedHeaderBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  public static CustomViewFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The cast to this type holds only when binding this layout id gives back an instance of this
   * class; otherwise it throws ClassCastException.
   */
  @Deprecated
  public static CustomViewFeedHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (CustomViewFeedHeaderBinding) bind(bindingComponent, view, R.layout.custom_view_feed_header);
  }

  @Deprecated
  public static CustomViewFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CustomViewFeedHeaderBinding) inflateInternal(inflater, R.layout.custom_view_feed_header, root, attachToRoot, bindingComponent);
  }

  /**
   * Passes a null parent and no attaching, so the caller must add the returned root to a view tree
   * itself.
   */
  @NonNull
  public static CustomViewFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Behaves like the four-argument inflate with no parent and attachToRoot false, while still
   * letting a caller pass its own binding component.
   */
  @Deprecated
  public static CustomViewFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (CustomViewFeedHeaderBinding) inflateInternal(inflater, R.layout.custom_view_feed_header, null, false, bindingComponent);
  }
}
