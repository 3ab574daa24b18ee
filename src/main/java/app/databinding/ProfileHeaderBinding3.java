package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract binding for a header with cover, avatar and badge images and several texts. avatarImage
 * is a ShapeableImageView, not a plain ImageView.
 */
public abstract class ProfileHeaderBinding3 extends ViewDataBinding {

    public static final int NONE = 0;

    public final TextView titleText;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView countText;
    public final TextView dateText;
    public final ImageView coverImage;
    public final ImageView badgeImage;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ShapeableImageView avatarImage;

    /**
     * The arguments are positional and several share the TextView type. Swapping two of them still
     * compiles but binds each text to the other's field.
     */
    public ProfileHeaderBinding3(Object bindingComponent, View root, int localFieldCount,
                                    ImageView coverImage, ConstraintLayout contentLayout, TextView titleText,
                                    ConstraintLayout footerLayout, ShapeableImageView avatarImage, ImageView badgeImage, TextView nameText,
                                    TextView subtitleText, TextView countText, TextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.dateText = dateText;
    }

}
