/*
 * Binds a RelativeLayout holding one HorizontalListView tab list. inflate creates the layout and
 * passes its root to bind, or bind is called on an existing view. bind looks up tabList and throws
 * a NullPointerException with its id if it is absent; getRoot returns the root RelativeLayout.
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

import ly.img.android.pesdk.ui.widgets.HorizontalListView;

public final class ImglyWidgetActionbarTabsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HorizontalListView tabList;

    private ImglyWidgetActionbarTabsBinding(@NonNull RelativeLayout rootView,
            @NonNull HorizontalListView tabList) {
        this.rootView = rootView;
        this.tabList = tabList;
    }

    /**
     * tabList is the only required child, so any failure message names its id.
     */
    @NonNull
    public static ImglyWidgetActionbarTabsBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id left in id for the error below.
        int id;
        missingId: {
            id = R.id.tabList;
            HorizontalListView tabList = (HorizontalListView) ViewBindings.findChildViewById(rootView, id);
            if (tabList == null) {
                break missingId;
            }

            // The root is cast only after tabList is found, so a wrong root type surfaces as
            // ClassCastException only when the list exists.
            return new ImglyWidgetActionbarTabsBinding((RelativeLayout) rootView, tabList);
        }
        // Reached only through the break after tabList is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImglyWidgetActionbarTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImglyWidgetActionbarTabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind gets the inflated root; addView attaches it
        // afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.imgly_widget_actionbar_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
