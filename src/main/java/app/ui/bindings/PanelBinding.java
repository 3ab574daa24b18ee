/*
 * Binds the volume panel layout to typed fields: two seek bars, each with a title and a value
 * text, plus two image views. bind finds each view by id under the given root and passes them,
 * with the root, to the constructor, which stores them in final fields in the same order.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrevel.R;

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
     * Each argument fills the field in the same place; most slots share a type, so a swapped pair
     * of TextViews would still compile and bind the wrong labels.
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

    /**
     * Binds the advanced volume sheet's layout: the recorded video's bar, title and value, the
     * external audio's bar, title and value, then the close and done buttons.
     */
    public static PanelBinding bind(View view) {
        // The root cast throws ClassCastException unless view is a ConstraintLayout. Each
        // findViewById searches the whole subtree of view, stores null for an id it cannot find,
        // and throws ClassCastException when the found view is not of the parameter's type.
        return new PanelBinding((ConstraintLayout) view,
                view.findViewById(R.id.recordedVideoVolumeSeekBar),
                view.findViewById(R.id.recordedVideoVolumeTitle),
                view.findViewById(R.id.recordedVideoVolumeValue),
                view.findViewById(R.id.externalVideoVolumeSeekBar),
                view.findViewById(R.id.externalVideoVolumeTitle),
                view.findViewById(R.id.externalVideoVolumeValue),
                view.findViewById(R.id.volumeCloseButton),
                view.findViewById(R.id.volumeDoneButton));
    }
}
