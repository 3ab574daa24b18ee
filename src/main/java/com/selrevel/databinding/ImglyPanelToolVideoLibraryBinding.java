/*
 * Gives typed access to a RelativeLayout library panel made of a drag thumb ImageView, a
 * DraggableExpandView and a GridListView. inflate builds the layout and hands its root to bind;
 * bind can also be called directly on an existing view. bind resolves draggerThumb, expandView and
 * grid in that order and fails with a NullPointerException naming the first id it cannot find.
 * getRoot returns the private root, which is the same RelativeLayout exposed publicly as rootView.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.widgets.DraggableExpandView;
import ly.img.android.pesdk.ui.widgets.GridListView;

public final class ImglyPanelToolVideoLibraryBinding implements ViewBinding {
    @NonNull
    public final ImageView draggerThumb;

    @NonNull
    public final DraggableExpandView expandView;

    @NonNull
    public final GridListView grid;

    /**
     * Same object as root; the layout's top RelativeLayout is stored under both names.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    private final RelativeLayout root;

    private ImglyPanelToolVideoLibraryBinding(@NonNull RelativeLayout root,
            @NonNull ImageView draggerThumb, @NonNull DraggableExpandView expandView,
            @NonNull GridListView grid, @NonNull RelativeLayout rootView) {
        this.root = root;
        this.draggerThumb = draggerThumb;
        this.expandView = expandView;
        this.grid = grid;
        this.rootView = rootView;
    }

    /**
     * Lookup order is draggerThumb, expandView, grid, so a layout missing both expandView and grid
     * is reported as missing expandView.
     */
    @NonNull
    public static ImglyPanelToolVideoLibraryBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id left in id for the error below.
        int id;
        missingId: {
            id = R.id.draggerThumb;
            ImageView draggerThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (draggerThumb == null) {
                break missingId;
            }

            id = R.id.expandView;
            DraggableExpandView expandView = (DraggableExpandView) ViewBindings.findChildViewById(rootView, id);
            if (expandView == null) {
                break missingId;
            }

            id = R.id.grid;
            GridListView grid = (GridListView) ViewBindings.findChildViewById(rootView, id);
            if (grid == null) {
                break missingId;
            }

            // The root is cast only after all three children were found, so a root of the wrong
            // type shows up as a ClassCastException only when every child exists.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            return new ImglyPanelToolVideoLibraryBinding((RelativeLayout) rootView, draggerThumb, expandView, grid, rootLayout);
        }
        // Only reached through a break; id is the resource id of the child that was not found,
        // converted to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImglyPanelToolVideoLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImglyPanelToolVideoLibraryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so bind gets the inflated root itself;
        // attaching is done by addView afterwards. attachToParent set with a null parent ends in a
        // NullPointerException from addView.
        View root = inflater.inflate(R.layout.imgly_panel_tool_video_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
