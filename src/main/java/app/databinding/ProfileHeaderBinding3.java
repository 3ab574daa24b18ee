/*
 * Offers a subclass ten public final view fields, covering a create area and the video details
 * with title, duration, attributes, user name and images. The constructor passes the first three
 * arguments to ViewDataBinding and assigns every remaining parameter to the field of the same
 * name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract binding for a discover video item (custom_view_discover_home_section_item_selrevel_plus): the
 * create button row and the video card. Fields carry the layout's view ids.
 */
public abstract class ProfileHeaderBinding3 extends ViewDataBinding {

    public static final int NONE = 0;

    public final TextView createText;
    public final TextView userName;
    public final TextView videoAttributes;
    public final TextView videoDuration;
    public final TextView videoTitle;
    public final ImageView create;
    public final ImageView userImage;
    public final ConstraintLayout createContainer;
    public final ConstraintLayout itemContainer;
    public final ShapeableImageView shapeableImageView;

    /**
     * View parameters are in alphabetical order of name, not layout order; five TextViews and two
     * ImageViews are separated only by position, so a caller must follow this exact order or
     * fields end up on the wrong views.
     */
    public ProfileHeaderBinding3(Object bindingComponent, View root, int localFieldCount,
                                    ImageView create, ConstraintLayout createContainer, TextView createText,
                                    ConstraintLayout itemContainer, ShapeableImageView shapeableImageView, ImageView userImage, TextView userName,
                                    TextView videoAttributes, TextView videoDuration, TextView videoTitle) {
        super(bindingComponent, root, localFieldCount);
        this.create = create;
        this.createContainer = createContainer;
        this.createText = createText;
        this.itemContainer = itemContainer;
        this.shapeableImageView = shapeableImageView;
        this.userImage = userImage;
        this.userName = userName;
        this.videoAttributes = videoAttributes;
        this.videoDuration = videoDuration;
        this.videoTitle = videoTitle;
    }

}
