/*
 * Abstract data-binding holder for a form row that keeps two labels and an input field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final TextView firstText;
    public final TextView secondText;
    public final EditText editText;

    public FormBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, EditText editText) {
        super(obj, view, i);
        this.firstText = textView;
        // secondText is textView3; textView2 is accepted but not stored.
        this.secondText = textView3;
        this.editText = editText;
    }
}
