/*
 * Holds four views, a root ConstraintLayout, two ImageViews and a TextView, as final fields. The
 * constructor assigns each one once, in the parameter order that GalleryItemBinding follows.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GalleryItemBaseBinding extends ViewDataBinding {

    public final ImageView checkedIcon;
    public final ConstraintLayout rootLayout;
    public final ImageView galleryImage;
    public final TextView videoTime;

    /**
     * The class is abstract and has no inflate method, so every instance is built through a
     * subclass constructor such as GalleryItemBinding.
     */
    public GalleryItemBaseBinding(Object component, View view,
                                int fieldCount,
                                ImageView checkedIcon,
                                ConstraintLayout root,
                                ImageView galleryImage,
                                TextView videoTime) {
        super(component, view, fieldCount);
        this.checkedIcon = checkedIcon;
        this.rootLayout = root;
        this.galleryImage = galleryImage;
        this.videoTime = videoTime;
    }
}
