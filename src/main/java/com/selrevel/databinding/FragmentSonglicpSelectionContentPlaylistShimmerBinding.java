/*
 * Holds typed references to the views of a shimmer placeholder layout rooted at a
 * ShimmerFrameLayout: seven FrameLayout slots and a Flow. inflate creates the view tree and hands
 * it to bind. bind looks up every required child by id and either builds the binding or throws,
 * naming the first view it could not find. The constructor is private, so bind is the only way an
 * instance is made.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selrevel.R;

public final class FragmentSonglicpSelectionContentPlaylistShimmerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout a1;

    @NonNull
    public final FrameLayout a2;

    @NonNull
    public final FrameLayout a3;

    @NonNull
    public final FrameLayout a4;

    @NonNull
    public final FrameLayout a5;

    @NonNull
    public final FrameLayout a6;

    @NonNull
    public final FrameLayout a7;

    @NonNull
    public final Flow flow;

    @NonNull
    private final ShimmerFrameLayout rootView;

    /**
     * Only bind calls this, after every view has been found, so no field is ever null.
     */
    private FragmentSonglicpSelectionContentPlaylistShimmerBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull FrameLayout shimmerSlot1, @NonNull FrameLayout shimmerSlot2,
            @NonNull FrameLayout shimmerSlot3, @NonNull FrameLayout shimmerSlot4,
            @NonNull FrameLayout shimmerSlot5, @NonNull FrameLayout shimmerSlot6,
            @NonNull FrameLayout shimmerSlot7, @NonNull Flow flow) {
        this.rootView = rootView;
        this.a1 = shimmerSlot1;
        this.a2 = shimmerSlot2;
        this.a3 = shimmerSlot3;
        this.a4 = shimmerSlot4;
        this.a5 = shimmerSlot5;
        this.a6 = shimmerSlot6;
        this.a7 = shimmerSlot7;
        this.flow = flow;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSonglicpSelectionContentPlaylistShimmerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSonglicpSelectionContentPlaylistShimmerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated unattached and then added by hand, so attachToParent set to
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_songlicp_selection_content_playlist_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSonglicpSelectionContentPlaylistShimmerBinding bind(
            @NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching. When a break leaves this block, id still
        // names the missing view, and lookups stop at the first miss.
        missingId:
        {
            id = R.id.a1;
            FrameLayout shimmerSlot1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerSlot1 == null) {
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

            id = R.id.a4;
            FrameLayout shimmerSlot4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerSlot4 == null) {
                break missingId;
            }

            id = R.id.a5;
            FrameLayout shimmerSlot5 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerSlot5 == null) {
                break missingId;
            }

            id = R.id.a6;
            FrameLayout shimmerSlot6 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerSlot6 == null) {
                break missingId;
            }

            id = R.id.a7;
            FrameLayout shimmerSlot7 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerSlot7 == null) {
                break missingId;
            }

            id = R.id.flow;
            Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ShimmerFrameLayout; any other root type
            // throws ClassCastException.
            return new FragmentSonglicpSelectionContentPlaylistShimmerBinding((ShimmerFrameLayout) rootView,
                    shimmerSlot1, shimmerSlot2, shimmerSlot3, shimmerSlot4, shimmerSlot5, shimmerSlot6,
                    shimmerSlot7, flow);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name for the message, and the failure is raised as a NullPointerException rather than
        // returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
