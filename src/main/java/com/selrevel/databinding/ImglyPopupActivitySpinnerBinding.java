/*
 * Binds a RelativeLayout progress popup containing a TextView for progress text and a ProgressBar.
 * inflate creates the layout and hands the root to bind, or bind is called on an existing view.
 * bind resolves progress and then progressBar by id, throwing a NullPointerException naming the
 * first one absent. The root view is exposed twice: privately through getRoot and publicly as
 * progressView, both the same RelativeLayout.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class ImglyPopupActivitySpinnerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView progress;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Not a child: bind fills it with the root RelativeLayout itself, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout progressView;

    private ImglyPopupActivitySpinnerBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView progress, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout progressView) {
        this.rootView = rootView;
        this.progress = progress;
        this.progressBar = progressBar;
        this.progressView = progressView;
    }

    /**
     * progress is looked up before progressBar, so if both are missing the error names progress.
     */
    @NonNull
    public static ImglyPopupActivitySpinnerBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id left in id for the error below.
        int id;
        missingId: {
            id = R.id.progress;
            TextView progress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // progressView needs no lookup because it is the root; the cast throws
            // ClassCastException if the view is not a RelativeLayout.
            RelativeLayout progressView = (RelativeLayout) rootView;

            return new ImglyPopupActivitySpinnerBinding((RelativeLayout) rootView, progress, progressBar, progressView);
        }
        // Only reached through a break, with id set to the child that was not found, turned into
        // its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImglyPopupActivitySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImglyPopupActivitySpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind always gets the inflated root; attaching is done by
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.imgly_popup_activity_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
