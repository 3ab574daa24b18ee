package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOverlayBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final ImageView image;

    public ImageOverlayBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout root1,
                               ImageView overlayImage1, ImageView overlayImage) {
        super(bindingComponent, root, localFieldCount);
        this.root = root1;
        // The field keeps overlayImage1, the first of the two ImageView arguments, not the last
        // one with the matching name.
        this.image = overlayImage1;
    }

}
