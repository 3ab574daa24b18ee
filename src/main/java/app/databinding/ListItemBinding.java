/*
 * Binds a list row with a title, subtitle, icon and root ConstraintLayout, exposing the
 * generically named views passed in under descriptive field names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
    public static final int UNSET = 0;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Arguments map by position: customTextview to titleText, customImage to iconImage,
     * customTextview2 to subtitleText and customViewContactTiles to rootLayout. customImage2 has
     * no field, and swapping the two TextView arguments swaps title and subtitle.
     */
    public ListItemBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            @NonNull TextView customTextview, @NonNull ImageView customImage,
            @NonNull TextView customTextview2, @NonNull ConstraintLayout customViewContactTiles,
            @NonNull ImageView customImage2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = customTextview;
        this.iconImage = customImage;
        this.subtitleText = customTextview2;
        this.rootLayout = customViewContactTiles;
    }

}
