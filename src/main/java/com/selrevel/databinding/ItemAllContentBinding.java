/*
 * Holds typed references to the views of the item_all_content layout, whose root LinearLayout
 * doubles as llContainer. Both inflate overloads funnel into bind, which looks up the image and
 * title by ID under the root and throws when either is absent, so every instance has all fields
 * non-null.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class ItemAllContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvTitle;

    private ItemAllContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
            @NonNull LinearLayout llContainer, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.llContainer = llContainer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAllContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAllContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; attaching is done by addView below, so
        // attachToParent true with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.item_all_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAllContentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup reports it
        int id;
        // Leaving this block by break skips the constructor and falls through to the error. For
        // example, a missing tvTitle leaves id at R.id.tvTitle, and the message names that
        // resource.
        missingId: {
            id = R.id.ivImage;
            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivImage);
            if (ivImage == null) {
                break missingId;
            }

            // No lookup is needed because the container is the root itself; a root that is not a
            // LinearLayout fails here with ClassCastException.
            LinearLayout llContainer = (LinearLayout) rootView;

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemAllContentBinding((LinearLayout) rootView, ivImage, llContainer, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
