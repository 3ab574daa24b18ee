/*
 * Binds a RelativeLayout tab whose root doubles as contentHolder and which contains one TextView
 * label. inflate creates the layout and hands its root to bind, which also works on an existing
 * view. bind casts the root and then looks up label, throwing a NullPointerException with the
 * label id when it is absent.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class ImglyWidgetActionbarTabBinding implements ViewBinding {
    /**
     * The root RelativeLayout itself, the same object getRoot returns.
     */
    @NonNull
    public final RelativeLayout contentHolder;

    @NonNull
    public final TextView label;

    @NonNull
    private final RelativeLayout rootView;

    private ImglyWidgetActionbarTabBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentHolder, @NonNull TextView label) {
        this.rootView = rootView;
        this.contentHolder = contentHolder;
        this.label = label;
    }

    /**
     * label is the only child looked up, so the NullPointerException always names the label id.
     */
    @NonNull
    public static ImglyWidgetActionbarTabBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id left in id for the error below.
        int id;
        missingId: {
            // The cast comes before the lookup, so a root that is not a RelativeLayout throws
            // ClassCastException even when label is also missing.
            RelativeLayout contentHolder = (RelativeLayout) rootView;

            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new ImglyWidgetActionbarTabBinding((RelativeLayout) rootView, contentHolder, label);
        }
        // Reached only through the break after label is not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImglyWidgetActionbarTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImglyWidgetActionbarTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives the inflated root; addView attaches it
        // afterwards and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.imgly_widget_actionbar_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
