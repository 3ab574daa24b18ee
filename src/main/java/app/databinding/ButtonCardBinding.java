/*
 * Abstract data-binding holder for a card layout that keeps its container ConstraintLayout and its
 * Button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonCardBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ConstraintLayout contentLayout;
    public final Button button;

    public ButtonCardBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, TextView textView, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6, Guideline guideline7, ImageView imageView, TextView textView2, Button button) {
        // Only the leading ConstraintLayout and the trailing Button are stored. The seven
        // Guidelines, both TextViews and the ImageView are accepted and dropped.
        super(obj, view, i);
        this.contentLayout = constraintLayout;
        this.button = button;
    }
}
