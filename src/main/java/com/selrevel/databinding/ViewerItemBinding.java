/*
 * View binding for the viewer_item layout that holds its root ConstraintLayout and seven child
 * views, with no data-binding base class and no dirty tracking. inflate inflates the layout and
 * passes its root to bind. bind hands each child id with that root to hP0.m and null-checks every
 * result, then either builds the binding or throws, naming the first id whose result was null.
 * getRoot fulfils the ya2 interface by returning the stored root.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class ViewerItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView followerName;
    @NonNull
    public final ImageView followerProfile;
    @NonNull
    public final TextView followerSubtitle;
    @NonNull
    public final TextView likeCounter;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final TextView loveCounter;
    @NonNull
    public final ImageView loveIcon;

    /**
     * The constructor is private, so instances come only from bind, which has already null-checked
     * every argument.
     */
    private ViewerItemBinding(
        @NonNull ConstraintLayout rootView
        , @NonNull TextView followerName
        , @NonNull ImageView followerProfile
        , @NonNull TextView followerSubtitle
        , @NonNull TextView likeCounter
        , @NonNull ImageView likeIcon
        , @NonNull TextView loveCounter
        , @NonNull ImageView loveIcon
    ) {
        this.rootView = rootView;
        this.followerName = followerName;
        this.followerProfile = followerProfile;
        this.followerSubtitle = followerSubtitle;
        this.likeCounter = likeCounter;
        this.likeIcon = likeIcon;
        this.loveCounter = loveCounter;
        this.loveIcon = loveIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ViewerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        // Inflating with attachToRoot false returns the item's own root rather than the parent, so
        // bind always gets that root; the view is added by hand afterwards. root must be non-null
        // when attachToRoot is true, or addView throws NullPointerException.
        View root_ = inflater.inflate(R.layout.viewer_item, root, false);
        if(attachToRoot) {
            root.addView(root_);
        }
        return bind(root_);
    }

    public static ViewerItemBinding bind(@NonNull View view) {
        // Holds the id currently being checked, so when the chain stops the exception names that
        // view. For example, if the loveCounter result is null, id is R.id.loveCounter.
        int id;
        missingId: {
            id = R.id.follower_name;
            // Checks run in a fixed order and stop at the first null, so only the first missing
            // view is reported even when several are missing.
            TextView followerName = (TextView) ViewBindings.findChildViewById(view, R.id.follower_name);
            if(followerName != null) {
                id = R.id.follower_profile;
                ImageView followerProfile = (ImageView) ViewBindings.findChildViewById(view, R.id.follower_profile);
                if(followerProfile != null) {
                    id = R.id.follower_subtitle;
                    TextView followerSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.follower_subtitle);
                    if(followerSubtitle != null) {
                        id = R.id.likeCounter;
                        TextView likeCounter = (TextView) ViewBindings.findChildViewById(view, R.id.likeCounter);
                        if(likeCounter != null) {
                            id = R.id.likeIcon;
                            ImageView likeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.likeIcon);
                            if(likeIcon != null) {
                                id = R.id.loveCounter;
                                TextView loveCounter = (TextView) ViewBindings.findChildViewById(view, R.id.loveCounter);
                                if(loveCounter != null) {
                                    id = R.id.loveIcon;
                                    ImageView loveIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.loveIcon);
                                    if(loveIcon != null) {
                                        // The cast assumes the layout's root is a
                                        // ConstraintLayout; any other root fails here with
                                        // ClassCastException.
                                        return new ViewerItemBinding(
                                            (ConstraintLayout)view
                                            , followerName
                                            , followerProfile
                                            , followerSubtitle
                                            , likeCounter
                                            , likeIcon
                                            , loveCounter
                                            , loveIcon
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after some result was null, since the complete case returns from inside
            // the block.
            break missingId;
        }
        String missingId_ = view.getResources().getResourceName(id);
        // The message carries the full resource name from getResourceName, and a
        // NullPointerException is thrown instead of returning a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId_));
    }
}
