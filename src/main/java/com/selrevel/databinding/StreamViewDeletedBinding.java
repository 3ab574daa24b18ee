/*
 * Declares the typed view fields for the deleted-stream layout, plus static factories that inflate
 * or attach a binding for it. Every factory ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.stream_view_deleted, and casts the result back to this
 * type. A concrete subclass supplies the views through the constructor. The short overloads read
 * the mapper holder first, then delegate to the deprecated forms with a null binding component.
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
 * All fields are final and assigned once in the constructor, so a binding keeps the same views for
 * its whole life.
 */
public abstract class StreamViewDeletedBinding extends ViewDataBinding {
    public final TextView etLiveTag;
    public final ImageView ivClose;
    public final AppCompatImageView ivExclusiveLivestreamIcon;
    public final ImageView ivImageDeleted;
    public final ImageView ivLiveBackground;
    public final ImageView ivProfileImage;
    public final TextView tvGoToNextStream;
    public final TextView tvMessageDeleted;
    public final TextView tvUsername;

    /**
     * The views arrive in alphabetical field order. localFieldCount goes straight to the base
     * constructor before any field is assigned.
     */
    public StreamViewDeletedBinding(Object bindingComponent, View root, int localFieldCount
            , TextView etLiveTag
            , ImageView ivClose
            , AppCompatImageView ivExclusiveLivestreamIcon
            , ImageView ivImageDeleted
            , ImageView ivLiveBackground
            , ImageView ivProfileImage
            , TextView tvGoToNextStream
            , TextView tvMessageDeleted
            , TextView tvUsername
    ) {
        super(bindingComponent, root, localFieldCount);

        this.etLiveTag = etLiveTag;
        this.ivClose = ivClose;
        this.ivExclusiveLivestreamIcon = ivExclusiveLivestreamIcon;
        this.ivImageDeleted = ivImageDeleted;
        this.ivLiveBackground = ivLiveBackground;
        this.ivProfileImage = ivProfileImage;
        this.tvGoToNextStream = tvGoToNextStream;
        this.tvMessageDeleted = tvMessageDeleted;
        this.tvUsername = tvUsername;
    }



    public static StreamViewDeletedBinding bind(View view) {
        // A null binding component is passed, so callers of this overload never supply one.
        return bind(view, null);
    }

    public static StreamViewDeletedBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static StreamViewDeletedBinding bind(View view, Object bindingComponent) {
        // The cast assumes this layout resolves to a binding of this type. Any other object would
        // throw ClassCastException here.
        return (StreamViewDeletedBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.stream_view_deleted);
    }

    @Deprecated
    public static StreamViewDeletedBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root,
                                                   boolean attachToRoot,
                                                   Object bindingComponent) {
        // The root and attachToRoot arguments are passed through unchanged together with this
        // layout id.
        return (StreamViewDeletedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stream_view_deleted, root, attachToRoot, bindingComponent);
    }

    public static StreamViewDeletedBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent, which leads to inflating with no root and without
        // attaching.
        return inflate(inflater, null);
    }

    @Deprecated
    public static StreamViewDeletedBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Same as the four-argument form with root set to null and attachToRoot set to false.
        return (StreamViewDeletedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stream_view_deleted, null, false, bindingComponent);
    }
}
