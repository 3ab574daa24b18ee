/*
 * Abstract data-binding base for a text input form; it keeps the title, hint and input views that
 * a subclass maps from the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextFormBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final TextView titleText;
    public final TextView hintText;
    public final EditText inputField;

    /**
     * errorText and counterText are accepted but not stored, so no field in this class reaches
     * them.
     */
    public EditTextFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView titleText,
                                  TextView hintText,
                                  EditText inputField,
                                  TextView errorText,
                                  TextView counterText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.hintText = hintText;
        this.inputField = inputField;
    }
}
