/*
 * Abstract data-binding holder for a settings-style row with a switch, a button, two texts and its
 * container layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBinding extends ViewDataBinding {
    public final SwitchCompat switchView;
    public final AppCompatButton button;
    public final TextView firstText;
    public final TextView secondText;
    public final ConstraintLayout contentLayout;

    public SwitchRowBinding(Object obj, View view, int i, SwitchCompat switchCompat, AppCompatButton appCompatButton, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout, TextView textView4) {
        super(obj, view, i);
        this.switchView = switchCompat;
        this.button = appCompatButton;
        this.firstText = textView;
        this.secondText = textView2;
        // firstText and secondText are the first two TextViews; textView3 and textView4 are
        // accepted but dropped.
        this.contentLayout = constraintLayout;
    }
}
