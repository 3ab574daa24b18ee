/*
 * Abstract data-binding base for a button bar layout: a subclass passes in the views, and the
 * constructor keeps the two buttons and their container in final fields for callers to read.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final Button primaryButton;
    public final Button secondaryButton;
    public final LinearLayoutCompat buttonContainer;

    /**
     * Ten views come in, but only three are stored. The four guidelines, titleText and iconImage
     * are accepted and then dropped, yet a subclass must still supply them in this exact order.
     */
    public ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Button primaryButton,
                               Button secondaryButton,
                               LinearLayoutCompat buttonContainer,
                               Guideline topGuideline,
                               Guideline bottomGuideline,
                               Guideline startGuideline,
                               Guideline endGuideline,
                               TextView titleText,
                               ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.buttonContainer = buttonContainer;
    }
}
