/*
 * Holds the views of one selected-item row, found by id in an inflated item_gallery_selected
 * layout.
 */
package app.gallery.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenriro.sdk.core.ui.widget.RoundedImageView;
import com.selrevel.R;

public final class GalleryItemBinding {

    /**
     * Root of the inflated row; inflate casts it, so the view it receives must be a
     * ConstraintLayout.
     */
    public final ConstraintLayout root;

    /**
     * Bound to the view with id selectedDeleteButton.
     */
    public final ImageView image;

    /**
     * Bound to the view with id selectedDurationLabelView.
     */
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

    /**
     * Inflates item_gallery_selected: the delete button, the duration label and the thumbnail.
     */
    public static GalleryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent instead of the row root,
        // so the cast below then needs the parent to be a ConstraintLayout.
        View root = inflater.inflate(R.layout.item_gallery_selected, parent, attachToParent);
        // Views come from findViewById on the root, so a missing id gives null, and a view whose
        // type does not match its field fails with ClassCastException.
        return new GalleryItemBinding((ConstraintLayout) root,
                root.findViewById(R.id.selectedDeleteButton),
                root.findViewById(R.id.selectedDurationLabelView),
                root.findViewById(R.id.selectedThumbnailImageView));
    }
}
