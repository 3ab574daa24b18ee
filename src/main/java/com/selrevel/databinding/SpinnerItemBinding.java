/*
 * View binding for a spinner row whose layout root is itself the TextView, so rootView and
 * spinnerItem always hold the same view. Both inflate overloads end in bind.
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

public final class SpinnerItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView spinnerItem;
    private SpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView spinnerItem) {
        this.rootView = rootView;
        this.spinnerItem = spinnerItem;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
    @NonNull
    public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the inflated view as the result, so bind receives that
        // view rather than the parent. parent must be non-null when attachToParent is true, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static SpinnerItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a TextView.
        TextView spinnerItem = (TextView) rootView;

        return new SpinnerItemBinding((TextView) rootView, spinnerItem);
    }
}
