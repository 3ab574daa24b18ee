/*
 * Abstract data-binding base for a title-and-hint layout. It passes the root to ViewDataBinding
 * and keeps none of the three child views it receives.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleHintBindingBase extends ViewDataBinding {
    public TitleHintBindingBase(Object obj, View view, int i, EditText editText, FrameLayout frameLayout, TextView textView) {
        super(obj, view, i);
    }
}
