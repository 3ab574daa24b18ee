/*
 * Wraps the view tree of layout fragment_discover_internals_shimmer_misabex and exposes its
 * ConstraintLayout root, nine FrameLayouts a16 to a24, a fakeBanner FrameLayout and four
 * Guidelines as final public fields. Inflation and binding run in a single path: each inflate
 * overload builds the tree and calls bind. bind resolves the fourteen children one at a time and
 * constructs the wrapper only if all are present. Otherwise it throws a NullPointerException that
 * names the first absent id. Fields never change after construction, and getRoot and getRootLayout
 * share the one stored root.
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

public final class FragmentDiscoverInternalsShimmerMisabexBinding implements ViewBinding {
  /**
   * The view passed to bind, stored after a cast to ConstraintLayout; bind throws
   * ClassCastException when the layout's root is some other view type.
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

  public final FrameLayout a24;

  public final FrameLayout fakeBanner;

  public final Guideline guideline2;

  public final Guideline guideline3;

  public final Guideline guideline4;

  public final Guideline guideline5;

  /**
   * Private and reached only from bind once every lookup has returned a view, so each argument is
   * non-null; shimmerItemN maps to field aN.
   */
  private FragmentDiscoverInternalsShimmerMisabexBinding(ConstraintLayout rootView,
      FrameLayout shimmerItem16, FrameLayout shimmerItem17, FrameLayout shimmerItem18,
      FrameLayout shimmerItem19, FrameLayout shimmerItem20, FrameLayout shimmerItem21,
      FrameLayout shimmerItem22, FrameLayout shimmerItem23, FrameLayout shimmerItem24,
      FrameLayout fakeBanner, Guideline guideline2, Guideline guideline3, Guideline guideline4,
      Guideline guideline5) {
    this.rootView = rootView;
    this.a16 = shimmerItem16;
    this.a17 = shimmerItem17;
    this.a18 = shimmerItem18;
    this.a19 = shimmerItem19;
    this.a20 = shimmerItem20;
    this.a21 = shimmerItem21;
    this.a22 = shimmerItem22;
    this.a23 = shimmerItem23;
    this.a24 = shimmerItem24;
    this.fakeBanner = fakeBanner;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    // Returns the same object as getRootLayout, typed as a plain View to satisfy ViewBinding.
    return getRootLayout();
  }

  public static FragmentDiscoverInternalsShimmerMisabexBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument overload with no parent; nothing is attached and no parent layout
    // params apply.
    return inflate(inflater, null, false);
  }

  public static FragmentDiscoverInternalsShimmerMisabexBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root, which bind
    // requires; attaching is then done by addView. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_discover_internals_shimmer_misabex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDiscoverInternalsShimmerMisabexBinding bind(View rootView) {
    // Tracks the id currently being looked up, so the code after the labeled block knows which
    // view was missing.
    int id;
    // Every null lookup jumps past the return to the throw below; the order of lookups decides
    // which id is reported when several are missing.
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

      id = R.id.a24;
      FrameLayout shimmerItem24 = ViewBindings.findChildViewById(rootView, R.id.a24);
      if (shimmerItem24 == null) {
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

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, R.id.guideline4);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, R.id.guideline5);
      if (guideline5 == null) {
        break missingId;
      }

      // The ConstraintLayout cast here is what gives rootView its type; the shimmerItemN variables
      // fill fields a16 to a24 in the same order.
      return new FragmentDiscoverInternalsShimmerMisabexBinding((ConstraintLayout) rootView, shimmerItem16,
          shimmerItem17, shimmerItem18, shimmerItem19, shimmerItem20, shimmerItem21, shimmerItem22,
          shimmerItem23, shimmerItem24, fakeBanner, guideline2, guideline3, guideline4, guideline5);
    }
    // Example: if all FrameLayouts and guideline2 and guideline3 are found but guideline4 is not,
    // id is R.id.guideline4 and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
