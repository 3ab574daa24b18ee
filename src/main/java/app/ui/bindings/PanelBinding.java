package app.ui.bindings;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PanelBinding {
    public final ConstraintLayout root;
    public final AppCompatSeekBar firstSeekBar;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final AppCompatSeekBar secondSeekBar;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final AppCompatImageView firstImageView;
    public final AppCompatImageView secondImageView;

    /**
     * Arguments map to fields in the same order: seek bar, two text views, seek bar, two text
     * views, two image views. Swapping arguments of one type still compiles but binds the wrong
     * view.
     */
    public PanelBinding(ConstraintLayout constraintLayout, AppCompatSeekBar appCompatSeekBar, TextView textView, TextView textView2, AppCompatSeekBar appCompatSeekBar2, TextView textView3, TextView textView4, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2) {
        this.root = constraintLayout;
        this.firstSeekBar = appCompatSeekBar;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.secondSeekBar = appCompatSeekBar2;
        this.thirdTextView = textView3;
        this.fourthTextView = textView4;
        this.firstImageView = appCompatImageView;
        this.secondImageView = appCompatImageView2;
    }
}
