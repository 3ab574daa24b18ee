/*
 * Binds a RelativeLayout brush preview popup holding a child RelativeLayout and a
 * BrushToolPreviewView. inflate creates the layout and passes its root to bind, which also works
 * on an existing view. bind finds blurView, takes the root itself as brushPreviewPopup, then finds
 * brushToolPreview, throwing a NullPointerException that names the first missing id. getRoot and
 * brushPreviewPopup return the same RelativeLayout.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.widgets.BrushToolPreviewView;

public final class ImglyPopupBrushPreviewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout blurView;

    /**
     * The root view itself, not a looked-up child; it is the same object as rootView.
     */
    @NonNull
    public final RelativeLayout brushPreviewPopup;

    @NonNull
    public final BrushToolPreviewView brushToolPreview;

    @NonNull
    private final RelativeLayout rootView;

    private ImglyPopupBrushPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout blurView, @NonNull RelativeLayout brushPreviewPopup,
            @NonNull BrushToolPreviewView brushToolPreview) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.brushPreviewPopup = brushPreviewPopup;
        this.brushToolPreview = brushToolPreview;
    }

    /**
     * blurView is resolved before brushToolPreview, so if both are missing the error names
     * blurView.
     */
    @NonNull
    public static ImglyPopupBrushPreviewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id left in id for the error below.
        int id;
        missingId: {
            id = R.id.blurView;
            RelativeLayout blurView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            // The root is cast between the two lookups: with blurView present but the root not a
            // RelativeLayout, ClassCastException is thrown before brushToolPreview is checked.
            RelativeLayout brushPreviewPopup = (RelativeLayout) rootView;

            id = R.id.brushToolPreview;
            BrushToolPreviewView brushToolPreview = (BrushToolPreviewView) ViewBindings.findChildViewById(rootView, id);
            if (brushToolPreview == null) {
                break missingId;
            }

            return new ImglyPopupBrushPreviewBinding((RelativeLayout) rootView, blurView, brushPreviewPopup, brushToolPreview);
        }
        // Reached only via a break; id then holds the resource id of the child that could not be
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImglyPopupBrushPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImglyPopupBrushPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the return value the inflated root for bind; addView
        // attaches it afterwards and needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.imgly_popup_brush_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
