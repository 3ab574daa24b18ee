/*
 * Abstract data-binding holder for a row containing an icon, a SeekBar and two texts. Every view
 * argument is stored, in the order received, as a public field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarRowBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final ImageView imageView;
    public final SeekBar seekBar;
    public final TextView firstText;
    public final TextView secondText;

    public SeekBarRowBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ImageView imageView, SeekBar seekBar, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.contentLayout = constraintLayout;
        this.imageView = imageView;
        this.seekBar = seekBar;
        this.firstText = textView;
        this.secondText = textView2;
    }
}
