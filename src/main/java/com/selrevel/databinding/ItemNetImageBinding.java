/*
 * Wraps item_net_image, whose root ImageView is also exposed as bannerImage, so both fields name
 * the same view. inflate always calls inflater.inflate with attach false and adds the view itself
 * when asked, and bind then casts the root without any child lookup.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrevel.R;

public final class ItemNetImageBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView bannerImage;

    private ItemNetImageBinding(@NonNull ImageView rootView, @NonNull ImageView bannerImage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNetImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNetImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_net_image, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNetImageBinding bind(@NonNull View rootView) {
        // This is the only check; a non-null root that is not an ImageView fails at the cast below
        // with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ImageView bannerImage = (ImageView) rootView;

        return new ItemNetImageBinding((ImageView) rootView, bannerImage);
    }
}
