package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for a radio option row. From the layouts, icons, radio button and values passed
 * in, it exposes rootLayout as its public field.
 */
public abstract class RadioOptionsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public RadioOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout layout1, ConstraintLayout layout2, ConstraintLayout layout3,
            ConstraintLayout rootLayout, ImageView icon1, ImageView icon2, ImageView icon3,
            ImageView icon4, ImageView icon5, RadioButton radioButton, TextView value1,
            TextView value2) {
        super(_bindingComponent, _root, _localFieldCount);
        // rootLayout is the fourth ConstraintLayout argument, after layout1 to layout3, not the
        // binding's root view.
        this.rootLayout = rootLayout;
    }

}
