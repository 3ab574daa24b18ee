/*
 * Groups the views of a loading layout: a root ConstraintLayout, a TextView and a Material
 * CircularProgressIndicator. The constructor's progressBar argument becomes the progressIndicator
 * field.
 */
package app.garnerex.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LoadingBinding {
    public final ConstraintLayout rootView;

    public final TextView textView;

    public final CircularProgressIndicator progressIndicator;

    public LoadingBinding(ConstraintLayout rootView, TextView textView, CircularProgressIndicator progressBar) {
        this.rootView = rootView;
        this.textView = textView;
        this.progressIndicator = progressBar;
    }
}
