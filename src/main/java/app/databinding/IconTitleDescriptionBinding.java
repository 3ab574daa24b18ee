/*
 * Holds an icon ImageView with title and description TextViews, each final and set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTitleDescriptionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;


    /**
     * titleText and descriptionText share a type, so passing them in the wrong order compiles but
     * swaps the two labels.
     */
    public IconTitleDescriptionBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull ImageView iconImage,
        @NonNull TextView titleText,
        @NonNull TextView descriptionText
    ) {
        super(bindingComponent, root, fieldId);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

}
