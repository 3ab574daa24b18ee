/*
 * Abstract binding for a loading, error and content state view. It holds a ConstraintLayout Group
 * for the content, an error LinearLayout with an icon, title, message and action text, a
 * ProgressBar and a retry text. The code that switches between states reaches these views through
 * the final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingStateBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Group sets the visibility of all views it references together, so one
     * call on this field shows or hides the whole content block.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ProgressBar loadingSpinner;

    @NonNull
    public final TextView retryText;

    /**
     * All eight view arguments are stored one-to-one in the fields of the same name.
     */
    public LoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Group contentGroup, LinearLayout errorLayout, ImageView iconImage, TextView titleText,
            TextView messageText, TextView actionText, ProgressBar loadingSpinner,
            TextView retryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentGroup = contentGroup;
        this.errorLayout = errorLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
        this.loadingSpinner = loadingSpinner;
        this.retryText = retryText;
    }
}
