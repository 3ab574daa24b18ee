/*
 * Declares the binding type for a gallery item: a container holding an image, a video time label
 * and a checked icon, exposed as public final view references. It has no variables. Each inflate
 * or bind overload passes R.layout.gallery_image_view_item to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and casts the result, and the public overloads supply a null component through
 * the deprecated ones.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class GalleryImageViewItemBinding extends ViewDataBinding {

    // fields
    public final ImageView checkedIcon;
    public final ConstraintLayout container;
    public final ImageView galleryImage;
    public final TextView videoTime;
    // inflate
    public static GalleryImageViewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Goes through the deprecated overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static GalleryImageViewItemBinding inflate(LayoutInflater inflater, Object component) {
        // Always inflated with no parent and without attaching.
        return (GalleryImageViewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gallery_image_view_item, null, false, component);
    }
    public static GalleryImageViewItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @Deprecated
    public static GalleryImageViewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        return (GalleryImageViewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gallery_image_view_item, root, attachToRoot, component);
    }
    // binds
    public static GalleryImageViewItemBinding bind(View view) {
        return bind(view, null);
    }
    @Deprecated
    public static GalleryImageViewItemBinding bind(View view, Object component) {
        // The result of ViewDataBinding.bind is cast here, so for this layout it must be a
        // GalleryImageViewItemBinding.
        return (GalleryImageViewItemBinding) ViewDataBinding.bind(component, view, R.layout.gallery_image_view_item);
    }
    public GalleryImageViewItemBinding(Object component, View root, int localFieldCount
        , ImageView checkedIcon
        , ConstraintLayout container
        , ImageView galleryImage
        , TextView videoTime
    ) {
        // localFieldCount goes to the base unchanged, and the four views are stored exactly as
        // they are passed in.
        super(component, root, localFieldCount);
        this.checkedIcon = checkedIcon;
        this.container = container;
        this.galleryImage = galleryImage;
        this.videoTime = videoTime;
    }
}
