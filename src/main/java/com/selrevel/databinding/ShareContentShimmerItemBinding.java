/*
 * Holds typed references to the four views of the share_content_shimmer_item layout and offers
 * static factories that produce such a holder. The overloads without a component argument read
 * DataBindingUtil's mapper and then forward with a null component to the deprecated overloads. Those pass this
 * layout's resource id to ViewDataBinding.inflateInternal or bind and cast the result to this type. All four
 * view fields are final and set once in the constructor, so a subclass must supply every view when
 * it calls super.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selrevel.R;

public abstract class ShareContentShimmerItemBinding extends ViewDataBinding {

  /**
   * Root container of the layout; ShareContentShimmerItemBindingImpl fills it from bindings[0].
   */
  @NonNull
  public final ShimmerFrameLayout constraint;

  @NonNull
  public final View shimmerName;

  @NonNull
  public final ImageView shimmerProfile;

  @NonNull
  public final View textBio;

  /**
   * Argument order is constraint, shimmerName, shimmerProfile, textBio; the Impl subclass casts
   * its binding slots into this order, so any reordering here must be matched there.
   */
  public ShareContentShimmerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout constraint, View shimmerName, ImageView shimmerProfile, View textBio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.shimmerName = shimmerName;
    this.shimmerProfile = shimmerProfile;
    this.textBio = textBio;
  }

  @NonNull
  public static ShareContentShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ShareContentShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the object returned for this layout id is not a
    // ShareContentShimmerItemBinding; root and attachToRoot are passed through unchanged.
    return ((ShareContentShimmerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_content_shimmer_item, root, attachToRoot, component));
  }

  @NonNull
  public static ShareContentShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ShareContentShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so nothing here adds the inflated root to a view
    // group.
    return ((ShareContentShimmerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_content_shimmer_item, null, false, component));
  }

  @NonNull
  public static ShareContentShimmerItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ShareContentShimmerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along with the view, and a null component arrives here from the
    // one-argument bind.
    return (ShareContentShimmerItemBinding)bind(component, view, R.layout.share_content_shimmer_item);
  }
}
