package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base holding an avatar image, a badge image and a name text as public final fields,
 * each set once from the constructor argument of the same name. Subclasses map the views and pass
 * them in.
 */
public abstract class IconTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView nameText;

    public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView avatarImage, ImageView badgeImage, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
    }

}
