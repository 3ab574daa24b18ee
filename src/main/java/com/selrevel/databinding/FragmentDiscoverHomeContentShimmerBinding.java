/*
 * Builds a holder of view references for the layout whose root is a ShimmerFrameLayout. inflate
 * creates the layout's view tree and passes it to bind, which finds each of the 46 required child
 * views under that root and hands them, with the root, to a private constructor. bind is also the
 * entry point for a view tree inflated elsewhere, as FragmentDiscoverHomeContentBindingImpl does
 * for its slot 2 view. Lookups stop at the first absent view and throw with that view's resource
 * name, so a binding exists only when the whole layout matches. The object keeps only final
 * references and no other state.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selrevel.R;


/**
 * Instances can only be made through bind, because the constructor is private.
 */
public final class FragmentDiscoverHomeContentShimmerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ShimmerFrameLayout.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Every public view field is final and is non-null once built, because bind throws before
   * calling the constructor if any lookup comes back null.
   */
  @NonNull
  public final FrameLayout a1;

  @NonNull
  public final FrameLayout a10;

  @NonNull
  public final FrameLayout a11;

  @NonNull
  public final FrameLayout a12;

  @NonNull
  public final FrameLayout a13;

  @NonNull
  public final FrameLayout a14;

  @NonNull
  public final FrameLayout a15;

  @NonNull
  public final FrameLayout a16;

  @NonNull
  public final FrameLayout a17;

  @NonNull
  public final FrameLayout a18;

  @NonNull
  public final FrameLayout a19;

  @NonNull
  public final FrameLayout a2;

  @NonNull
  public final FrameLayout a20;

  @NonNull
  public final FrameLayout a21;

  @NonNull
  public final FrameLayout a22;

  @NonNull
  public final FrameLayout a23;

  @NonNull
  public final FrameLayout a24;

  @NonNull
  public final FrameLayout a25;

  @NonNull
  public final FrameLayout a26;

  @NonNull
  public final FrameLayout a27;

  @NonNull
  public final FrameLayout a28;

  @NonNull
  public final FrameLayout a29;

  @NonNull
  public final FrameLayout a3;

  @NonNull
  public final FrameLayout a30;

  @NonNull
  public final FrameLayout a31;

  @NonNull
  public final FrameLayout a32;

  @NonNull
  public final FrameLayout a4;

  @NonNull
  public final FrameLayout a5;

  @NonNull
  public final FrameLayout a6;

  @NonNull
  public final FrameLayout a7;

  @NonNull
  public final FrameLayout a8;

  @NonNull
  public final FrameLayout a9;

  @NonNull
  public final FrameLayout fakeBanner;

  @NonNull
  public final LinearLayoutCompat fakeIndicatorView;

  @NonNull
  public final Flow flow;

  @NonNull
  public final Flow flow2;

  @NonNull
  public final Flow flow3;

  @NonNull
  public final Flow flow4;

  @NonNull
  public final FrameLayout frameLayout10;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final FrameLayout frameLayout7;

  @NonNull
  public final FrameLayout frameLayout8;

  @NonNull
  public final FrameLayout frameLayout9;

  /**
   * Parameters follow the string-sorted order of the names (a1, a10 … a19, a2, a20 …), and bind
   * passes its locals in the same order. Most of them are FrameLayout, so swapping two arguments
   * would still compile but would wire the wrong view to a field.
   */
  private FragmentDiscoverHomeContentShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull FrameLayout a1, @NonNull FrameLayout a10, @NonNull FrameLayout a11,
      @NonNull FrameLayout a12, @NonNull FrameLayout a13, @NonNull FrameLayout a14,
      @NonNull FrameLayout a15, @NonNull FrameLayout a16, @NonNull FrameLayout a17,
      @NonNull FrameLayout a18, @NonNull FrameLayout a19, @NonNull FrameLayout a2,
      @NonNull FrameLayout a20, @NonNull FrameLayout a21, @NonNull FrameLayout a22,
      @NonNull FrameLayout a23, @NonNull FrameLayout a24, @NonNull FrameLayout a25,
      @NonNull FrameLayout a26, @NonNull FrameLayout a27, @NonNull FrameLayout a28,
      @NonNull FrameLayout a29, @NonNull FrameLayout a3, @NonNull FrameLayout a30,
      @NonNull FrameLayout a31, @NonNull FrameLayout a32, @NonNull FrameLayout a4,
      @NonNull FrameLayout a5, @NonNull FrameLayout a6, @NonNull FrameLayout a7,
      @NonNull FrameLayout a8, @NonNull FrameLayout a9, @NonNull FrameLayout fakeBanner,
      @NonNull LinearLayoutCompat fakeIndicatorView, @NonNull Flow flow, @NonNull Flow flow2,
      @NonNull Flow flow3, @NonNull Flow flow4, @NonNull FrameLayout frameLayout10,
      @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3,
      @NonNull FrameLayout frameLayout4, @NonNull FrameLayout frameLayout5,
      @NonNull FrameLayout frameLayout7, @NonNull FrameLayout frameLayout8,
      @NonNull FrameLayout frameLayout9) {
    // Plain assignment: nothing is checked or changed here, so every view passed in must already
    // have been found under this same root.
    this.rootView = rootView;
    this.a1 = a1;
    this.a10 = a10;
    this.a11 = a11;
    this.a12 = a12;
    this.a13 = a13;
    this.a14 = a14;
    this.a15 = a15;
    this.a16 = a16;
    this.a17 = a17;
    this.a18 = a18;
    this.a19 = a19;
    this.a2 = a2;
    this.a20 = a20;
    this.a21 = a21;
    this.a22 = a22;
    this.a23 = a23;
    this.a24 = a24;
    this.a25 = a25;
    this.a26 = a26;
    this.a27 = a27;
    this.a28 = a28;
    this.a29 = a29;
    this.a3 = a3;
    this.a30 = a30;
    this.a31 = a31;
    this.a32 = a32;
    this.a4 = a4;
    this.a5 = a5;
    this.a6 = a6;
    this.a7 = a7;
    this.a8 = a8;
    this.a9 = a9;
    this.fakeBanner = fakeBanner;
    this.fakeIndicatorView = fakeIndicatorView;
    this.flow = flow;
    this.flow2 = flow2;
    this.flow3 = flow3;
    this.flow4 = flow4;
    this.frameLayout10 = frameLayout10;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.frameLayout5 = frameLayout5;
    this.frameLayout7 = frameLayout7;
    this.frameLayout8 = frameLayout8;
    this.frameLayout9 = frameLayout9;
  }

  /**
   * Returns the same root view that bind received, without another lookup.
   */
  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is detached and gets no layout
   * params from a parent.
   */
  @NonNull
  public static FragmentDiscoverHomeContentShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverHomeContentShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is still passed so that the
    // root's layout params can be built for that parent type.
    @NonNull
    View root = inflater.inflate(R.layout.fragment_discover_home_content_shimmer, parent, false);
    // Attachment is done by hand after inflation. If attachToParent is true and parent is null,
    // addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so bind sees the same view tree either way.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed sequence and builds the binding only if all 46 are
   * present; otherwise it reports the first missing id. The root must be a ShimmerFrameLayout, but
   * that cast happens only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentDiscoverHomeContentShimmerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so after a break it names the view that was missing.
    int id;
    // Labeled block: a break skips the return and lands on the error path after the block, so no
    // partly built binding is ever returned.
    missingId: {
      // Trace: if a1 and a10 are found but a11 is not, id has just been set to R.id.a11, the
      // break fires, and the exception message names a11's resource.
      id = R.id.a1;
      FrameLayout a1 = ViewBindings.findChildViewById(rootView, R.id.a1);
      if (a1 == null) {
        break missingId;
      }
      id = R.id.a10;
      FrameLayout a10 = ViewBindings.findChildViewById(rootView, R.id.a10);
      if (a10 == null) {
        break missingId;
      }
      id = R.id.a11;
      FrameLayout a11 = ViewBindings.findChildViewById(rootView, R.id.a11);
      if (a11 == null) {
        break missingId;
      }
      id = R.id.a12;
      FrameLayout a12 = ViewBindings.findChildViewById(rootView, R.id.a12);
      if (a12 == null) {
        break missingId;
      }
      id = R.id.a13;
      FrameLayout a13 = ViewBindings.findChildViewById(rootView, R.id.a13);
      if (a13 == null) {
        break missingId;
      }
      id = R.id.a14;
      FrameLayout a14 = ViewBindings.findChildViewById(rootView, R.id.a14);
      if (a14 == null) {
        break missingId;
      }
      id = R.id.a15;
      FrameLayout a15 = ViewBindings.findChildViewById(rootView, R.id.a15);
      if (a15 == null) {
        break missingId;
      }
      id = R.id.a16;
      FrameLayout a16 = ViewBindings.findChildViewById(rootView, R.id.a16);
      if (a16 == null) {
        break missingId;
      }
      id = R.id.a17;
      FrameLayout a17 = ViewBindings.findChildViewById(rootView, R.id.a17);
      if (a17 == null) {
        break missingId;
      }
      id = R.id.a18;
      FrameLayout a18 = ViewBindings.findChildViewById(rootView, R.id.a18);
      if (a18 == null) {
        break missingId;
      }
      id = R.id.a19;
      FrameLayout a19 = ViewBindings.findChildViewById(rootView, R.id.a19);
      if (a19 == null) {
        break missingId;
      }
      // Lookups run in the same string-sorted order as the constructor, so a2 is checked after
      // a19. If several views are absent, only the first one in this order is reported.
      id = R.id.a2;
      FrameLayout a2 = ViewBindings.findChildViewById(rootView, R.id.a2);
      if (a2 == null) {
        break missingId;
      }
      id = R.id.a20;
      FrameLayout a20 = ViewBindings.findChildViewById(rootView, R.id.a20);
      if (a20 == null) {
        break missingId;
      }
      id = R.id.a21;
      FrameLayout a21 = ViewBindings.findChildViewById(rootView, R.id.a21);
      if (a21 == null) {
        break missingId;
      }
      id = R.id.a22;
      FrameLayout a22 = ViewBindings.findChildViewById(rootView, R.id.a22);
      if (a22 == null) {
        break missingId;
      }
      id = R.id.a23;
      FrameLayout a23 = ViewBindings.findChildViewById(rootView, R.id.a23);
      if (a23 == null) {
        break missingId;
      }
      id = R.id.a24;
      FrameLayout a24 = ViewBindings.findChildViewById(rootView, R.id.a24);
      if (a24 == null) {
        break missingId;
      }
      id = R.id.a25;
      FrameLayout a25 = ViewBindings.findChildViewById(rootView, R.id.a25);
      if (a25 == null) {
        break missingId;
      }
      id = R.id.a26;
      FrameLayout a26 = ViewBindings.findChildViewById(rootView, R.id.a26);
      if (a26 == null) {
        break missingId;
      }
      id = R.id.a27;
      FrameLayout a27 = ViewBindings.findChildViewById(rootView, R.id.a27);
      if (a27 == null) {
        break missingId;
      }
      id = R.id.a28;
      FrameLayout a28 = ViewBindings.findChildViewById(rootView, R.id.a28);
      if (a28 == null) {
        break missingId;
      }
      id = R.id.a29;
      FrameLayout a29 = ViewBindings.findChildViewById(rootView, R.id.a29);
      if (a29 == null) {
        break missingId;
      }
      id = R.id.a3;
      FrameLayout a3 = ViewBindings.findChildViewById(rootView, R.id.a3);
      if (a3 == null) {
        break missingId;
      }
      id = R.id.a30;
      FrameLayout a30 = ViewBindings.findChildViewById(rootView, R.id.a30);
      if (a30 == null) {
        break missingId;
      }
      id = R.id.a31;
      FrameLayout a31 = ViewBindings.findChildViewById(rootView, R.id.a31);
      if (a31 == null) {
        break missingId;
      }
      id = R.id.a32;
      FrameLayout a32 = ViewBindings.findChildViewById(rootView, R.id.a32);
      if (a32 == null) {
        break missingId;
      }
      id = R.id.a4;
      FrameLayout a4 = ViewBindings.findChildViewById(rootView, R.id.a4);
      if (a4 == null) {
        break missingId;
      }
      id = R.id.a5;
      FrameLayout a5 = ViewBindings.findChildViewById(rootView, R.id.a5);
      if (a5 == null) {
        break missingId;
      }
      id = R.id.a6;
      FrameLayout a6 = ViewBindings.findChildViewById(rootView, R.id.a6);
      if (a6 == null) {
        break missingId;
      }
      id = R.id.a7;
      FrameLayout a7 = ViewBindings.findChildViewById(rootView, R.id.a7);
      if (a7 == null) {
        break missingId;
      }
      id = R.id.a8;
      FrameLayout a8 = ViewBindings.findChildViewById(rootView, R.id.a8);
      if (a8 == null) {
        break missingId;
      }
      id = R.id.a9;
      FrameLayout a9 = ViewBindings.findChildViewById(rootView, R.id.a9);
      if (a9 == null) {
        break missingId;
      }
      // The remaining views follow the same pattern. Each local's declared type here (FrameLayout,
      // LinearLayoutCompat, Flow) is the type the constructor expects in that position.
      id = R.id.fakeBanner;
      FrameLayout fakeBanner = ViewBindings.findChildViewById(rootView, R.id.fakeBanner);
      if (fakeBanner == null) {
        break missingId;
      }
      id = R.id.fakeIndicatorView;
      LinearLayoutCompat fakeIndicatorView = ViewBindings.findChildViewById(rootView, R.id.fakeIndicatorView);
      if (fakeIndicatorView == null) {
        break missingId;
      }
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, R.id.flow);
      if (flow == null) {
        break missingId;
      }
      id = R.id.flow2;
      Flow flow2 = ViewBindings.findChildViewById(rootView, R.id.flow2);
      if (flow2 == null) {
        break missingId;
      }
      id = R.id.flow3;
      Flow flow3 = ViewBindings.findChildViewById(rootView, R.id.flow3);
      if (flow3 == null) {
        break missingId;
      }
      id = R.id.flow4;
      Flow flow4 = ViewBindings.findChildViewById(rootView, R.id.flow4);
      if (flow4 == null) {
        break missingId;
      }
      id = R.id.frameLayout10;
      FrameLayout frameLayout10 = ViewBindings.findChildViewById(rootView, R.id.frameLayout10);
      if (frameLayout10 == null) {
        break missingId;
      }
      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, R.id.frameLayout2);
      if (frameLayout2 == null) {
        break missingId;
      }
      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, R.id.frameLayout3);
      if (frameLayout3 == null) {
        break missingId;
      }
      id = R.id.frameLayout4;
      FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, R.id.frameLayout4);
      if (frameLayout4 == null) {
        break missingId;
      }
      id = R.id.frameLayout5;
      FrameLayout frameLayout5 = ViewBindings.findChildViewById(rootView, R.id.frameLayout5);
      if (frameLayout5 == null) {
        break missingId;
      }
      id = R.id.frameLayout7;
      FrameLayout frameLayout7 = ViewBindings.findChildViewById(rootView, R.id.frameLayout7);
      if (frameLayout7 == null) {
        break missingId;
      }
      id = R.id.frameLayout8;
      FrameLayout frameLayout8 = ViewBindings.findChildViewById(rootView, R.id.frameLayout8);
      if (frameLayout8 == null) {
        break missingId;
      }
      // This is the last lookup; once it succeeds, control falls through to the return.
      id = R.id.frameLayout9;
      FrameLayout frameLayout9 = ViewBindings.findChildViewById(rootView, R.id.frameLayout9);
      if (frameLayout9 == null) {
        break missingId;
      }
      // Reached only when every lookup returned non-null. The cast of rootView throws
      // ClassCastException if the root is not a ShimmerFrameLayout.
      return new FragmentDiscoverHomeContentShimmerBinding((ShimmerFrameLayout) rootView, a1, a10,
          a11, a12, a13, a14, a15, a16, a17, a18, a19, a2, a20, a21, a22, a23, a24, a25, a26, a27,
          a28, a29, a3, a30, a31, a32, a4, a5, a6, a7, a8, a9, fakeBanner, fakeIndicatorView, flow,
          flow2, flow3, flow4, frameLayout10, frameLayout2, frameLayout3, frameLayout4, frameLayout5,
          frameLayout7, frameLayout8, frameLayout9);
    }
    // getResourceName turns the numeric id into the full resource name for the message. If that id
    // is not among these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by an exception and never by a null return, so callers get either
    // a complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
