/*
 * Wraps the root FrameLayout of the blank fragment layout, which is its only member, with no dirty
 * tracking and no nested bindings.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

import com.selrevel.R;

  /**
 * The  view binding for the "fragment_blank.xml"-file.
 */
public final class FragmentBlankBinding implements ViewBinding {

    private final FrameLayout rootView;

    private FragmentBlankBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static FragmentBlankBinding bind(final View view) {
        // A null view fails at once with a NullPointerException whose message is rootView; a view
        // that is not a FrameLayout fails the cast below.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentBlankBinding((FrameLayout) view);
    }

    public static FragmentBlankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static FragmentBlankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes LayoutInflater return the inflated root rather than
        // the parent. Attaching by hand afterwards needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_blank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRootLayout() {
        return rootView;
    }

}
