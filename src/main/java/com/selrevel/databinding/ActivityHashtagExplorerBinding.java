/*
 * Turns the hashtag explorer layout into a typed binding: inflate builds the views without
 * attaching them, then bind finds the navHostPostHashtag container under the root and wraps both.
 * It fails with an exception naming the id when the container is absent.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;


public final class ActivityHashtagExplorerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView navHostPostHashtag;

    private ActivityHashtagExplorerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView navHostPostHashtag) {
        this.rootView = rootView;
        this.navHostPostHashtag = navHostPostHashtag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHashtagExplorerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHashtagExplorerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching happens on the next line, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_hashtag_explorer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHashtagExplorerBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor and lands on the error path below.
        missingId: {
            id = R.id.nav_host_post_hashtag;
            FragmentContainerView navHostPostHashtag = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (navHostPostHashtag == null) {
                break missingId;
            }

            return new ActivityHashtagExplorerBinding((ConstraintLayout) rootView, navHostPostHashtag);
        }
        // getResourceName turns the numeric id into its resource name for the message, which is
        // thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
