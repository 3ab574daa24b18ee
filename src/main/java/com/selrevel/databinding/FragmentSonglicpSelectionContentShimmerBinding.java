/*
 * Wraps the views of a larger shimmer placeholder layout rooted at a ShimmerFrameLayout. It holds
 * nine FrameLayout slots, three Flow helpers, three more FrameLayouts, a fakeBanner FrameLayout
 * and a LinearLayoutCompat. All seventeen children are required: bind looks them up in a fixed
 * order and either returns a fully populated binding or throws naming the first missing id.
 * inflate only creates the tree and delegates to bind, so both entry points share the same checks.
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

public final class FragmentSonglicpSelectionContentShimmerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout a1;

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
    public final FrameLayout a2;

    @NonNull
    public final FrameLayout a3;

    @NonNull
    public final Flow flow;

    @NonNull
    public final Flow flow2;

    @NonNull
    public final Flow flow3;

    @NonNull
    public final FrameLayout frameLayout2;

    @NonNull
    public final FrameLayout frameLayout4;

    @NonNull
    public final FrameLayout frameLayout7;

    @NonNull
    public final FrameLayout fakeBanner;

    @NonNull
    public final LinearLayoutCompat fakeIndicatorView;

    @NonNull
    private final ShimmerFrameLayout rootView;

    /**
     * Parameters arrive in the order bind finds the views: a1, a13 to a18, a2, a3, then fakeBanner
     * and fakeIndicatorView, then the flows and frame layouts. This differs from the field
     * declaration order, and the assignments pair them by name. Reordering either list means
     * checking every position of the call in bind.
     */
    private FragmentSonglicpSelectionContentShimmerBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull FrameLayout shimmerSlot1, @NonNull FrameLayout shimmerSlot13,
            @NonNull FrameLayout shimmerSlot14, @NonNull FrameLayout shimmerSlot15,
            @NonNull FrameLayout shimmerSlot16, @NonNull FrameLayout shimmerSlot17,
            @NonNull FrameLayout shimmerSlot18, @NonNull FrameLayout shimmerSlot2,
            @NonNull FrameLayout shimmerSlot3, @NonNull FrameLayout fakeBanner,
            @NonNull LinearLayoutCompat fakeIndicatorView, @NonNull Flow flow,
            @NonNull Flow flow2, @NonNull Flow flow3, @NonNull FrameLayout frameLayout2,
            @NonNull FrameLayout frameLayout4, @NonNull FrameLayout frameLayout7) {
        this.rootView = rootView;
        this.a1 = shimmerSlot1;
        this.a13 = shimmerSlot13;
        this.a14 = shimmerSlot14;
        this.a15 = shimmerSlot15;
        this.a16 = shimmerSlot16;
        this.a17 = shimmerSlot17;
        this.a18 = shimmerSlot18;
        this.a2 = shimmerSlot2;
        this.a3 = shimmerSlot3;
        this.flow = flow;
        this.flow2 = flow2;
        this.flow3 = flow3;
        this.frameLayout2 = frameLayout2;
        this.frameLayout4 = frameLayout4;
        this.frameLayout7 = frameLayout7;
        this.fakeBanner = fakeBanner;
        this.fakeIndicatorView = fakeIndicatorView;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        // Returns the root already typed as ShimmerFrameLayout, so callers get the shimmer
        // container without casting.
        return rootView;
    }

    @NonNull
    public static FragmentSonglicpSelectionContentShimmerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's XML layout parameters are not
        // resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSonglicpSelectionContentShimmerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach step is done by addView, so the inflated view is always the root passed to
        // bind. attachToParent set to true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_songlicp_selection_content_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSonglicpSelectionContentShimmerBinding bind(@NonNull View rootView) {
        int id;
        // Label for the failure path: every lookup breaks here on null, and id keeps the id of the
        // view being searched, so the error message points at it.
        missingId:
        {
            // Lookups run in a fixed order; if several views are absent, only the first in this
            // sequence is reported.
            id = R.id.a1;
            FrameLayout shimmerSlot1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerSlot1 == null) {
                break missingId;
            }

            id = R.id.a13;
            FrameLayout shimmerSlot13 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerSlot13 == null) {
                break missingId;
            }

            id = R.id.a14;
            FrameLayout shimmerSlot14 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerSlot14 == null) {
                break missingId;
            }

            id = R.id.a15;
            FrameLayout shimmerSlot15 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerSlot15 == null) {
                break missingId;
            }

            id = R.id.a16;
            FrameLayout shimmerSlot16 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerSlot16 == null) {
                break missingId;
            }

            id = R.id.a17;
            FrameLayout shimmerSlot17 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerSlot17 == null) {
                break missingId;
            }

            id = R.id.a18;
            FrameLayout shimmerSlot18 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerSlot18 == null) {
                break missingId;
            }

            id = R.id.a2;
            FrameLayout shimmerSlot2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerSlot2 == null) {
                break missingId;
            }

            id = R.id.a3;
            FrameLayout shimmerSlot3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerSlot3 == null) {
                break missingId;
            }

            id = R.id.fakeBanner;
            FrameLayout fakeBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fakeBanner == null) {
                break missingId;
            }

            id = R.id.fakeIndicatorView;
            // The cast to LinearLayoutCompat means a view of another class under this id throws
            // ClassCastException instead of taking the missing-view path.
            LinearLayoutCompat fakeIndicatorView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (fakeIndicatorView == null) {
                break missingId;
            }

            id = R.id.flow;
            Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            id = R.id.flow2;
            Flow flow2 = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (flow2 == null) {
                break missingId;
            }

            id = R.id.flow3;
            Flow flow3 = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (flow3 == null) {
                break missingId;
            }

            id = R.id.frameLayout2;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout2 == null) {
                break missingId;
            }

            id = R.id.frameLayout4;
            FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout4 == null) {
                break missingId;
            }

            id = R.id.frameLayout7;
            FrameLayout frameLayout7 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout7 == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeed; the root must be a
            // ShimmerFrameLayout for the cast to pass.
            return new FragmentSonglicpSelectionContentShimmerBinding((ShimmerFrameLayout) rootView,
                    shimmerSlot1, shimmerSlot13, shimmerSlot14, shimmerSlot15, shimmerSlot16,
                    shimmerSlot17, shimmerSlot18, shimmerSlot2, shimmerSlot3, fakeBanner,
                    fakeIndicatorView, flow, flow2, flow3, frameLayout2, frameLayout4, frameLayout7);
        }
        // The local String reuses the label's name, which Java allows because labels and variables
        // live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as a NullPointerException carrying the resource name. For
        // example, a layout lacking flow2 passes the flow lookup and fails with a message ending
        // in flow2's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
