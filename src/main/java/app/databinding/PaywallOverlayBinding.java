/*
 * Abstract data binding base whose constructor receives thirteen views, lets ViewDataBinding
 * record the root, and keeps the ConstraintLayout as mainContainer as its only view field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class PaywallOverlayBinding extends ViewDataBinding {
    public final ConstraintLayout mainContainer;

    public PaywallOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout mainContainer
        , TextView titleText
        , TextView statsText
        , TextView lockIcon
        , Guideline glHorizontal
        , Guideline glStartVertical
        , Guideline glPlaybackEndBottom
        , Guideline glPlaybackEndTop
        , Guideline glVertical
        , Guideline glEnd
        , Guideline guide3
        , Button unlockButton
        , TextView unlockText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The cast matches the parameter's declared type and cannot fail; a null argument is
        // stored as null.
        this.mainContainer = (ConstraintLayout) mainContainer;
    }

}
