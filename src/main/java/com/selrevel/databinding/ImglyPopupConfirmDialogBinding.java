/*
 * Binds a RelativeLayout confirmation dialog with agree and disagree Buttons and title and content
 * TextViews. inflate creates the layout and hands its root to bind; bind can also be called on an
 * existing view. bind resolves agreeButton, contentText, disagreeButton, then the root as
 * notificationBackground, then titleText, stopping at the first missing child with a
 * NullPointerException naming it. notificationBackground and the private rootView returned by
 * getRoot are the same RelativeLayout.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class ImglyPopupConfirmDialogBinding implements ViewBinding {
    @NonNull
    public final Button agreeButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final Button disagreeButton;

    /**
     * The root RelativeLayout itself rather than a child, so it is the object getRoot returns.
     */
    @NonNull
    public final RelativeLayout notificationBackground;

    @NonNull
    public final TextView titleText;

    @NonNull
    private final RelativeLayout rootView;

    private ImglyPopupConfirmDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull Button agreeButton, @NonNull TextView contentText,
            @NonNull Button disagreeButton, @NonNull RelativeLayout notificationBackground,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.agreeButton = agreeButton;
        this.contentText = contentText;
        this.disagreeButton = disagreeButton;
        this.notificationBackground = notificationBackground;
        this.titleText = titleText;
    }

    /**
     * Lookup order sets which id is reported: if contentText and titleText are both absent, the
     * message names contentText because it is checked first.
     */
    @NonNull
    public static ImglyPopupConfirmDialogBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id left in id for the error below.
        int id;
        missingId: {
            id = R.id.agreeButton;
            Button agreeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (agreeButton == null) {
                break missingId;
            }

            id = R.id.contentText;
            TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.disagreeButton;
            Button disagreeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (disagreeButton == null) {
                break missingId;
            }

            // The root is cast after the three child lookups and before titleText, so a root of
            // the wrong type throws ClassCastException even when titleText is missing.
            RelativeLayout notificationBackground = (RelativeLayout) rootView;

            // titleText is the last requirement; finding it is what allows the binding to be
            // built.
            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ImglyPopupConfirmDialogBinding((RelativeLayout) rootView, agreeButton, contentText, disagreeButton, notificationBackground, titleText);
        }
        // Only reached through a break, so id is the resource id of a child that was looked up and
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImglyPopupConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImglyPopupConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives the inflated root rather than the parent;
        // addView attaches it afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.imgly_popup_confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
