/*
 * Abstract data-binding base for a row layout with a start icon, a title and an end text. It keeps
 * those three views as final fields and declares no bindable variables.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionRowBindingBase extends ViewDataBinding {
    public static final int variableCount;
    public final TextView actionEndView;
    public final ImageView actionStartIcon;
    public final TextView titleView;

    static {
        variableCount = 0;
    }

    /**
     * The FrameLayout argument is accepted but not stored, so no subclass can reach it through
     * this class.
     */
    public ActionRowBindingBase(Object obj, View view, int i, TextView textView, ImageView imageView, FrameLayout frameLayout, TextView textView2) {
        super(obj, view, i);
        this.actionEndView = textView;
        this.actionStartIcon = imageView;
        this.titleView = textView2;
    }
}
