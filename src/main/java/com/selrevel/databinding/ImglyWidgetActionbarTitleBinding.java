/*
 * Binds a layout whose root is a single TextView, exposed both as editorTitle and through getRoot.
 * inflate creates the view and passes it to bind, which needs no id lookups.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrevel.R;

public final class ImglyWidgetActionbarTitleBinding implements ViewBinding {
    /**
     * The root TextView itself, not a child.
     */
    @NonNull
    public final TextView editorTitle;

    @NonNull
    private final TextView rootView;

    private ImglyWidgetActionbarTitleBinding(@NonNull TextView rootView,
            @NonNull TextView editorTitle) {
        this.rootView = rootView;
        this.editorTitle = editorTitle;
    }

    /**
     * With no children to look up, the only checks are the explicit null test and the cast to
     * TextView.
     */
    @NonNull
    public static ImglyWidgetActionbarTitleBinding bind(@NonNull View rootView) {
        // An explicit null check gives a NullPointerException named after the parameter, since no
        // lookup would otherwise fail first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root is not a TextView.
        TextView editorTitle = (TextView) rootView;
        return new ImglyWidgetActionbarTitleBinding((TextView) rootView, editorTitle);
    }

    @NonNull
    public static ImglyWidgetActionbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImglyWidgetActionbarTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind receives the TextView itself; addView attaches it
        // afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.imgly_widget_actionbar_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
