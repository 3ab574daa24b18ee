/*
 * Abstract data-binding base for a layout with an unlock section and a subscribe section. It keeps
 * only the two ConstraintLayout containers as fields and declares no bindable variables.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SubscribeUnlockBindingBase extends ViewDataBinding {
    public static final int variableCount;
    public final ConstraintLayout subscribeLayout;
    public final ConstraintLayout unlockLayout;

    static {
        variableCount = 0;
    }

    /**
     * Of the six views passed in, only the second and the fifth, both ConstraintLayouts, are
     * stored. The icons and texts are dropped.
     */
    public SubscribeUnlockBindingBase(Object obj, View view, int i, ImageView imageView, ConstraintLayout constraintLayout, ImageView imageView2, TextView textView, ConstraintLayout constraintLayout2, TextView textView2) {
        super(obj, view, i);
        this.subscribeLayout = constraintLayout;
        this.unlockLayout = constraintLayout2;
    }
}
