/*
 * Declares the typed view fields for the processing-stream layout and the static factories that
 * inflate or attach a binding for it. Each factory ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.stream_view_processing and casts the result back to
 * this type. A concrete subclass supplies the nine views through the constructor. The short
 * overloads read the mapper holder, then delegate to the deprecated forms with a null binding
 * component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

/**
 * The fields are final and assigned once, so each binding refers to one fixed set of views.
 */
public abstract class StreamViewProcessingBinding extends ViewDataBinding {
    public final TextView etLiveTag;
    public final ImageView ivClose;
    /**
     * This field's type is AppCompatImageView, not ImageView, so the view in the layout must be
     * that type.
     */
    public final AppCompatImageView ivExclusiveLivestreamIcon;
    public final ImageView ivImageProcessing;
    public final ImageView ivLiveBackground;
    public final ImageView ivProfileImage;
    public final TextView tvGoToNextStream;
    public final TextView tvMessageProcessing;
    public final TextView tvUsername;

    /**
     * The nine views arrive in alphabetical field order. A subclass must pass them in exactly this
     * sequence.
     */
    public StreamViewProcessingBinding(Object bindingComponent, View root, int localFieldCount
            , TextView etLiveTag
            , ImageView ivClose
            , AppCompatImageView ivExclusiveLivestreamIcon
            , ImageView ivImageProcessing
            , ImageView ivLiveBackground
            , ImageView ivProfileImage
            , TextView tvGoToNextStream
            , TextView tvMessageProcessing
            , TextView tvUsername
    ) {
        // The base class receives localFieldCount before any view field is stored.
        super(bindingComponent, root, localFieldCount);

        this.etLiveTag = etLiveTag;
        this.ivClose = ivClose;
        this.ivExclusiveLivestreamIcon = ivExclusiveLivestreamIcon;
        this.ivImageProcessing = ivImageProcessing;
        this.ivLiveBackground = ivLiveBackground;
        this.ivProfileImage = ivProfileImage;
        this.tvGoToNextStream = tvGoToNextStream;
        this.tvMessageProcessing = tvMessageProcessing;
        this.tvUsername = tvUsername;
    }



    public static StreamViewProcessingBinding bind(View view) {
        // Passes a null binding component to the deprecated overload.
        return bind(view, null);
    }

    public static StreamViewProcessingBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root,
                                                      boolean attachToRoot) {
        // Passes the caller's root and attachToRoot through unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static StreamViewProcessingBinding bind(View view, Object bindingComponent) {
        // The cast assumes this layout maps to a binding of this type. Otherwise it throws
        // ClassCastException.
        return (StreamViewProcessingBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.stream_view_processing);
    }

    @Deprecated
    public static StreamViewProcessingBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root,
                                                      boolean attachToRoot,
                                                      Object bindingComponent) {
        // The four-argument inflation path for this layout, which the three-argument form
        // delegates to.
        return (StreamViewProcessingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stream_view_processing, root, attachToRoot, bindingComponent);
    }

    public static StreamViewProcessingBinding inflate(LayoutInflater inflater) {
        // Delegates with no binding component, which leads to inflating with no parent and without
        // attaching.
        return inflate(inflater, null);
    }

    @Deprecated
    public static StreamViewProcessingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Same as the four-argument form with root null and attachToRoot false.
        return (StreamViewProcessingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stream_view_processing, null, false, bindingComponent);
    }
}
