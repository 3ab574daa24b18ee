package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base binding for a profile card. Final fields are set once in the constructor and refer to views
 * inflated from the layout.
 */
public abstract class ProfileCardBinding2 extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final ConstraintLayout rootLayout;
    public final ImageView avatarImage;
    public final ConstraintLayout infoLayout;
    public final TextView nameText;
    public final ConstraintLayout statusLayout;
    public final ImageView statusIcon;
    public final TextView detailText;
    /**
     * ShapeableImageView is the Material Components image view that can clip to a shape.
     */
    public final ShapeableImageView profileImage;
    public final ImageView badgeImage;
    public final TextView countText;
    public final TextView timeText;
    public final RelativeLayout actionLayout;

    /**
     * Many parameters share a type: three ConstraintLayouts, four ImageViews and four TextViews. A
     * swapped argument compiles but points a field at the wrong view. The iconImage parameter gets
     * no field.
     */
    public ProfileCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout rootLayout,
                                  ImageView avatarImage,
                                  ConstraintLayout infoLayout,
                                  TextView nameText,
                                  ConstraintLayout statusLayout,
                                  ImageView statusIcon,
                                  TextView detailText,
                                  ShapeableImageView profileImage,
                                  ImageView badgeImage,
                                  TextView countText,
                                  ImageView iconImage,
                                  TextView timeText,
                                  RelativeLayout actionLayout) {
        // Java requires the superclass call to come first, before any final field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.statusLayout = statusLayout;
        this.statusIcon = statusIcon;
        this.detailText = detailText;
        this.profileImage = profileImage;
        this.badgeImage = badgeImage;
        this.countText = countText;
        this.timeText = timeText;
        this.actionLayout = actionLayout;
    }
}
