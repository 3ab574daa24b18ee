/*
 * Wraps the view tree of layout fragment_discover_internals_shimmer_selrevel_plus and gives typed
 * access to its ConstraintLayout root, eight FrameLayouts a16 to a23, the fakeBanner FrameLayout
 * and two Guidelines. Both inflate overloads build the tree and pass it to bind. bind looks up
 * each child by id in a fixed order, then either builds the object or throws with the first id it
 * could not find. The constructor is private and only bind calls it, so every public field of a
 * live instance is final and non-null.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class FragmentDiscoverInternalsShimmerGalreBexBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; a root of any other type makes that
   * cast throw ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout a16;

  public final FrameLayout a17;

  public final FrameLayout a18;

  public final FrameLayout a19;

  public final FrameLayout a20;

  public final FrameLayout a21;

  public final FrameLayout a22;

  public final FrameLayout a23;

  public final FrameLayout fakeBanner;

  public final Guideline guideline2;

  public final Guideline guideline3;

  /**
   * Only bind calls this, after all eleven lookups have succeeded, so no argument is null;
   * parameter shimmerItemN is stored in field aN.
   */
  private FragmentDiscoverInternalsShimmerGalreBexBinding(ConstraintLayout rootView,
      FrameLayout shimmerItem16, FrameLayout shimmerItem17, FrameLayout shimmerItem18,
      FrameLayout shimmerItem19, FrameLayout shimmerItem20, FrameLayout shimmerItem21,
      FrameLayout shimmerItem22, FrameLayout shimmerItem23, FrameLayout fakeBanner,
      Guideline guideline2, Guideline guideline3) {
    this.rootView = rootView;
    this.a16 = shimmerItem16;
    this.a17 = shimmerItem17;
    this.a18 = shimmerItem18;
    this.a19 = shimmerItem19;
    this.a20 = shimmerItem20;
    this.a21 = shimmerItem21;
    this.a22 = shimmerItem22;
    this.a23 = shimmerItem23;
    this.fakeBanner = fakeBanner;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    // Delegates to getRootLayout, so both accessors always return the same object.
    return getRootLayout();
  }

  public static FragmentDiscoverInternalsShimmerGalreBexBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  public static FragmentDiscoverInternalsShimmerGalreBexBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is the view bind needs; addView attaches it afterwards. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_discover_internals_shimmer_selrevel_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDiscoverInternalsShimmerGalreBexBinding bind(View rootView) {
    // Set before each lookup, so after a break it holds exactly the id that failed.
    int id;
    // A failed lookup breaks out of this block and skips the constructor call; only a complete set
    // of matches reaches the return.
    missingId: {
      id = R.id.a16;
      FrameLayout shimmerItem16 = ViewBindings.findChildViewById(rootView, R.id.a16);
      if (shimmerItem16 == null) {
        break missingId;
      }

      id = R.id.a17;
      FrameLayout shimmerItem17 = ViewBindings.findChildViewById(rootView, R.id.a17);
      if (shimmerItem17 == null) {
        break missingId;
      }

      id = R.id.a18;
      FrameLayout shimmerItem18 = ViewBindings.findChildViewById(rootView, R.id.a18);
      if (shimmerItem18 == null) {
        break missingId;
      }

      id = R.id.a19;
      FrameLayout shimmerItem19 = ViewBindings.findChildViewById(rootView, R.id.a19);
      if (shimmerItem19 == null) {
        break missingId;
      }

      id = R.id.a20;
      FrameLayout shimmerItem20 = ViewBindings.findChildViewById(rootView, R.id.a20);
      if (shimmerItem20 == null) {
        break missingId;
      }

      id = R.id.a21;
      FrameLayout shimmerItem21 = ViewBindings.findChildViewById(rootView, R.id.a21);
      if (shimmerItem21 == null) {
        break missingId;
      }

      id = R.id.a22;
      FrameLayout shimmerItem22 = ViewBindings.findChildViewById(rootView, R.id.a22);
      if (shimmerItem22 == null) {
        break missingId;
      }

      id = R.id.a23;
      FrameLayout shimmerItem23 = ViewBindings.findChildViewById(rootView, R.id.a23);
      if (shimmerItem23 == null) {
        break missingId;
      }

      id = R.id.fakeBanner;
      FrameLayout fakeBanner = ViewBindings.findChildViewById(rootView, R.id.fakeBanner);
      if (fakeBanner == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, R.id.guideline3);
      if (guideline3 == null) {
        break missingId;
      }

      return new FragmentDiscoverInternalsShimmerGalreBexBinding((ConstraintLayout) rootView, shimmerItem16,
          shimmerItem17, shimmerItem18, shimmerItem19, shimmerItem20, shimmerItem21, shimmerItem22,
          shimmerItem23, fakeBanner, guideline2, guideline3);
    }
    // Example: if a16 to a23 are found but fakeBanner is not, id still holds R.id.fakeBanner
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
