/*
 * Plain view holder for the audio shimmer placeholder layout. It finds four frames and a
 * fakeBanner frame under a ConstraintLayout root and exposes them as fields. Both inflate
 * overloads end in bind, and bind also wraps an existing view when the main discover binding
 * builds its skeletonSelrevelAudio field. bind either returns a holder with every view present or
 * throws.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class FragmentDiscoverInternalsShimmerSelrevelAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout a13;

  @NonNull
  public final FrameLayout a14;

  @NonNull
  public final FrameLayout a15;

  @NonNull
  public final FrameLayout a16;

  @NonNull
  public final FrameLayout fakeBanner;

  /**
   * Private so that instances come only from bind, after every looked-up view has been checked for
   * null.
   */
  private FragmentDiscoverInternalsShimmerSelrevelAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout a13, @NonNull FrameLayout a14,
      @NonNull FrameLayout a15, @NonNull FrameLayout a16,
      @NonNull FrameLayout fakeBanner) {
    this.rootView = rootView;
    this.a13 = a13;
    this.a14 = a14;
    this.a15 = a15;
    this.a16 = a16;
    this.fakeBanner = fakeBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverInternalsShimmerSelrevelAudioBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverInternalsShimmerSelrevelAudioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added by hand
    // below, and bind receives the inflated root, never the parent.
    View root = inflater.inflate(R.layout.fragment_discover_internals_shimmer_selrevel_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverInternalsShimmerSelrevelAudioBinding bind(@NonNull View rootView) {
    // id keeps the view that was looked up last, so a missing one can be reported by name
    int id;
    // A missing view breaks out of the labeled block while id still names it, so the code after
    // the block runs only on a miss. Example: if a15 is absent, id holds R.id.a15 and the
    // message names that resource.
    missingId: {
      id = R.id.a13;
      FrameLayout shimmerFrame13 = ViewBindings.findChildViewById(rootView, R.id.a13);
      if (shimmerFrame13 == null) {
        break missingId;
      }

      id = R.id.a14;
      FrameLayout shimmerFrame14 = ViewBindings.findChildViewById(rootView, R.id.a14);
      if (shimmerFrame14 == null) {
        break missingId;
      }

      id = R.id.a15;
      FrameLayout shimmerFrame15 = ViewBindings.findChildViewById(rootView, R.id.a15);
      if (shimmerFrame15 == null) {
        break missingId;
      }

      id = R.id.a16;
      FrameLayout shimmerFrame16 = ViewBindings.findChildViewById(rootView, R.id.a16);
      if (shimmerFrame16 == null) {
        break missingId;
      }

      id = R.id.fakeBanner;
      FrameLayout fakeBanner = ViewBindings.findChildViewById(rootView, R.id.fakeBanner);
      if (fakeBanner == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a root of any other type throws
      // ClassCastException even when all five views were found.
      return new FragmentDiscoverInternalsShimmerSelrevelAudioBinding((ConstraintLayout) rootView,
          shimmerFrame13, shimmerFrame14, shimmerFrame15, shimmerFrame16, fakeBanner);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
