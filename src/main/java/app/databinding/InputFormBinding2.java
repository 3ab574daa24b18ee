package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract base for a form layout binding; its four view fields are final and are set once from
 * the constructor arguments.
 */
public abstract class InputFormBinding2 extends ViewDataBinding {

    /**
     * Fixed at 0 by the static block below, and being final it cannot change afterwards.
     */
    public static final int DEFAULT_VALUE;

    public final AppCompatButton button;
    public final TextInputEditText input;
    public final AppCompatImageView image;
    public final AppCompatTextView title;

    static {
        DEFAULT_VALUE = 0;
    }

    public InputFormBinding2(final Object bindingComponent, final View view, final int localFieldCount,
                             final AppCompatButton button, final LinearLayoutCompat inputForm, final TextInputEditText input,
                             final AppCompatImageView image, final TextView inputLayout, final AppCompatTextView title) {
        super(bindingComponent, view, localFieldCount);
        this.button = button;
        this.input = input;
        this.image = image;
        this.title = title;
    }
}
