/*
 * Exposes only the root ConstraintLayout of a layout that also holds title and description
 * TextViews. The field is final and set once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;


    /**
     * No field keeps titleText or descriptionText.
     */
    public SimpleLayoutBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull ConstraintLayout rootLayout,
        @NonNull TextView titleText,
        @NonNull TextView descriptionText
    ) {
        super(bindingComponent, root, fieldId);
        this.rootLayout = rootLayout;
    }

}
