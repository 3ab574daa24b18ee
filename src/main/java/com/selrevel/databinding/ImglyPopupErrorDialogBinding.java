/*
 * Binds a RelativeLayout error dialog with a single agree Button and title and content TextViews.
 * inflate builds the layout and passes its root to bind, which can also be used on an existing
 * view. bind resolves agreeButton, contentText, then the root as notificationBackground, then
 * titleText, and throws a NullPointerException naming the first missing child.
 * notificationBackground and the private rootView returned by getRoot hold the same
 * RelativeLayout.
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

public final class ImglyPopupErrorDialogBinding implements ViewBinding {
    @NonNull
    public final Button agreeButton;

    @NonNull
    public final TextView contentText;

    /**
     * Filled with the root view itself, not with a child, so it equals what getRoot returns.
     */
    @NonNull
    public final RelativeLayout notificationBackground;

    @NonNull
    public final TextView titleText;

    @NonNull
    private final RelativeLayout rootView;

    private ImglyPopupErrorDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull Button agreeButton, @NonNull TextView contentText,
            @NonNull RelativeLayout notificationBackground, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.agreeButton = agreeButton;
        this.contentText = contentText;
        this.notificationBackground = notificationBackground;
        this.titleText = titleText;
    }

    /**
     * Children are checked in order agreeButton, contentText, titleText; with agreeButton and
     * titleText both missing, the error names agreeButton.
     */
    @NonNull
    public static ImglyPopupErrorDialogBinding bind(@NonNull View rootView) {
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

            // The cast sits between the lookups, so a root that is not a RelativeLayout throws
            // ClassCastException before titleText is checked.
            RelativeLayout notificationBackground = (RelativeLayout) rootView;

            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ImglyPopupErrorDialogBinding((RelativeLayout) rootView, agreeButton, contentText, notificationBackground, titleText);
        }
        // Only reached through a break; id is the resource id of the first child not found,
        // converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImglyPopupErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImglyPopupErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind always receives the inflated root; addView
        // attaches afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.imgly_popup_error_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
