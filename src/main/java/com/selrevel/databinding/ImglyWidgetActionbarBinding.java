/*
 * Binds a RelativeLayout action bar holding an AcceptButton, a CancelButton, an ImgLyTabBar and a
 * title box. inflate creates the layout and passes its root to bind, or bind is called on an
 * existing view. bind looks up all four children by id in turn and throws a NullPointerException
 * naming the first one it cannot find. Unlike several sibling bindings, none of the public fields
 * is the root; getRoot alone returns it.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.widgets.ImgLyTabBar;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptButton;
import ly.img.android.pesdk.ui.widgets.buttons.CancelButton;

public final class ImglyWidgetActionbarBinding implements ViewBinding {
    @NonNull
    public final AcceptButton acceptButton;

    /**
     * A separate child looked up by id, not the root layout.
     */
    @NonNull
    public final RelativeLayout actionBarTitleBox;

    @NonNull
    public final CancelButton cancelButton;

    @NonNull
    public final ImgLyTabBar tabBar;

    @NonNull
    private final RelativeLayout rootView;

    private ImglyWidgetActionbarBinding(@NonNull RelativeLayout rootView,
            @NonNull AcceptButton acceptButton, @NonNull RelativeLayout actionBarTitleBox,
            @NonNull CancelButton cancelButton, @NonNull ImgLyTabBar tabBar) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.actionBarTitleBox = actionBarTitleBox;
        this.cancelButton = cancelButton;
        this.tabBar = tabBar;
    }

    /**
     * Lookup order acceptButton, actionBarTitleBox, cancelButton, tabBar decides the reported id;
     * if cancelButton and tabBar are both missing, the message names cancelButton.
     */
    @NonNull
    public static ImglyWidgetActionbarBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id left in id for the error below.
        int id;
        missingId: {
            id = R.id.acceptButton;
            AcceptButton acceptButton = (AcceptButton) ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) {
                break missingId;
            }

            id = R.id.actionBarTitleBox;
            RelativeLayout actionBarTitleBox = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionBarTitleBox == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            CancelButton cancelButton = (CancelButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.tabBar;
            ImgLyTabBar tabBar = (ImgLyTabBar) ViewBindings.findChildViewById(rootView, id);
            if (tabBar == null) {
                break missingId;
            }

            // The root is cast only here, after all four lookups succeed, so a root of the wrong
            // type throws ClassCastException only when every child is present.
            return new ImglyWidgetActionbarBinding((RelativeLayout) rootView, acceptButton, actionBarTitleBox, cancelButton, tabBar);
        }
        // Reached only via a break, with id holding the first missing child's resource id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImglyWidgetActionbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImglyWidgetActionbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the return value the inflated root; addView attaches
        // it afterwards and needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.imgly_widget_actionbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
