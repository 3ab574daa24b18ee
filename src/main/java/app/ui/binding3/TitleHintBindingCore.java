/*
 * Abstract data-binding base for a title-and-hint layout. Unlike TitleHintBindingBase, it exposes
 * the hint EditText and the title TextView as fields. It declares no bindable variables.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleHintBindingCore extends ViewDataBinding {
    public static final int variableCount;
    public final EditText hintInput;
    public final TextView titleView;

    static {
        variableCount = 0;
    }

    /**
     * The FrameLayout is accepted but not stored.
     */
    public TitleHintBindingCore(Object obj, View view, int i, EditText hintInput2, FrameLayout frameLayout, TextView titleView2) {
        super(obj, view, i);
        this.hintInput = hintInput2;
        this.titleView = titleView2;
    }
}
