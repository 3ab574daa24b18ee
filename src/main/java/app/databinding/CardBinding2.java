package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;
    public final ImageView avatarImage;
    public final ConstraintLayout root;

    static {
        DEFAULT_VALUE = 0;
    }

    public CardBinding2(final Object bindingComponent, final View root, final int localFieldCount, final TextView titleText,
                        final TextView subtitleText, final TextView countText, final ImageView avatarImage, final ConstraintLayout cardRoot) {
        // localFieldCount sizes the observed-field slots that the base class tracks.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.avatarImage = avatarImage;
        // root is the cardRoot argument, not the View handed to super.
        this.root = cardRoot;
    }
}
