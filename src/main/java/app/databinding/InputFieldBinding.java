/*
 * Holds final references to an input layout's root ConstraintLayout, its EditText and a clear
 * icon, set once by the constructor after ViewDataBinding's own setup.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final EditText inputField;

    public final ImageView clearIcon;

    /**
     * The two ConstraintLayout arguments share a type, so swapping them compiles but binds the
     * wrong view as rootLayout.
     */
    public InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ConstraintLayout messageContainer, EditText inputField,
        ImageView clearIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.clearIcon = clearIcon;
    }

}
