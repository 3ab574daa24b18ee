/*
 * Gives typed access to a card layout made of a CardView and a TextView label, both set once in
 * the constructor and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardLabelBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView labelText;


    /**
     * The CardView comes before the label, and both must be non-null.
     */
    public CardLabelBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull CardView cardView,
        @NonNull TextView labelText
    ) {
        super(bindingComponent, root, fieldId);
        this.cardView = cardView;
        this.labelText = labelText;
    }

}
