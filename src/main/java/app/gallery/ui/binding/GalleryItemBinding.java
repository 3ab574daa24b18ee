package app.gallery.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenriro.sdk.core.ui.widget.RoundedImageView;

/**
 * Holds the views of one gallery grid item. The constructor stores each given reference as is and
 * checks none of them.
 */
public final class GalleryItemBinding {

    public final ConstraintLayout root;

    public final ImageView image;

    public final TextView title;

    public final RoundedImageView thumbnail;

    public GalleryItemBinding(ConstraintLayout root,
                              ImageView image,
                              TextView title,
                              RoundedImageView thumbnail) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.thumbnail = thumbnail;
    }
}
