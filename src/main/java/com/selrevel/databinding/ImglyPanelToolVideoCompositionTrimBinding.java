/*
 * Gives typed access to a LinearLayout panel holding a HorizontalListView and a TrimSlider.
 * Callers either inflate the layout through inflate, which hands the new view to bind, or call
 * bind on a view they already have. bind looks up each child by id, stops at the first one not
 * found and throws a NullPointerException naming that id. The root LinearLayout is kept twice,
 * privately for getRoot and publicly as rootView, and both fields hold the same object.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.TrimSlider;

public final class ImglyPanelToolVideoCompositionTrimBinding implements ViewBinding {
    @NonNull
    public final HorizontalListView quickOptionList;

    /**
     * Holds the same LinearLayout instance as root, because bind passes the cast root view for
     * both constructor arguments.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TrimSlider trimSlider;

    private ImglyPanelToolVideoCompositionTrimBinding(@NonNull LinearLayout root,
            @NonNull HorizontalListView quickOptionList, @NonNull LinearLayout rootView,
            @NonNull TrimSlider trimSlider) {
        this.root = root;
        this.quickOptionList = quickOptionList;
        this.rootView = rootView;
        this.trimSlider = trimSlider;
    }

    /**
     * Children are checked in a fixed order, quickOptionList then trimSlider, so when both are
     * absent the message names quickOptionList.
     */
    @NonNull
    public static ImglyPanelToolVideoCompositionTrimBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id left in id for the error below.
        int id;
        missingId: {
            id = R.id.quickOptionList;
            HorizontalListView quickOptionList = (HorizontalListView) ViewBindings.findChildViewById(rootView, id);
            if (quickOptionList == null) {
                break missingId;
            }

            // Cast runs only after quickOptionList was found; a root that is not a LinearLayout
            // throws ClassCastException here, but a missing list is reported first.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.trimSlider;
            TrimSlider trimSlider = (TrimSlider) ViewBindings.findChildViewById(rootView, id);
            if (trimSlider == null) {
                break missingId;
            }

            return new ImglyPanelToolVideoCompositionTrimBinding((LinearLayout) rootView, quickOptionList, rootLayout, trimSlider);
        }
        // Reached only through a break, with id holding the first missing child's resource id,
        // turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImglyPanelToolVideoCompositionTrimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImglyPanelToolVideoCompositionTrimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so layout params are resolved against it, but the inflater never
        // attaches; addView does that, so bind always receives the inflated root rather than the
        // parent. parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.imgly_panel_tool_video_composition_trim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
