/*
 * Holds the two placeholder views of share_content_action_sheet_shimmer_item, each a
 * ShimmerFrameLayout, along with the static calls that inflate or bind that layout. Inflate
 * overloads converge on ViewDataBinding.inflateInternal and bind overloads on ViewDataBinding.bind, always
 * with this layout id, and both narrow the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selrevel.R;

public abstract class ShareContentActionSheetShimmerItemBinding extends ViewDataBinding {
  /**
   * A ShimmerFrameLayout, not an image view, whatever the name suggests; the same holds for
   * tvTitle.
   */
  @NonNull
  public final ShimmerFrameLayout ivIcon;

  @NonNull
  public final ShimmerFrameLayout tvTitle;

  /**
   * Only the two shimmer views are passed up; the root container is kept by the subclass in its
   * own field.
   */
  public ShareContentActionSheetShimmerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout ivIcon, ShimmerFrameLayout tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ShareContentActionSheetShimmerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Resolves to inflate(LayoutInflater, Object) with a null component, giving a detached view
    // with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ShareContentActionSheetShimmerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form, adding a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ShareContentActionSheetShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ShareContentActionSheetShimmerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_content_action_sheet_shimmer_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShareContentActionSheetShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return (ShareContentActionSheetShimmerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_content_action_sheet_shimmer_item, null, false, component);
  }

  public static ShareContentActionSheetShimmerItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ShareContentActionSheetShimmerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the component first, the view second and the layout id last, as the inherited bind
    // expects.
    return (ShareContentActionSheetShimmerItemBinding)bind(component, view, R.layout.share_content_action_sheet_shimmer_item);
  }
}
