/*
 * Holds the views of a profile card: a root ConstraintLayout with header, body and footer
 * ConstraintLayouts, avatar, banner, icon and badge images, and a title TextView. The nine fields
 * are final and assigned once in the constructor. The class itself changes no image or text; all
 * updates go through these references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileCardBinding3 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView bannerImage;

    /**
     * Comes from the twelfth view argument, after bodyLayout and descriptionText, not from the
     * iconLeft or iconRight arguments.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Comes from the fifteenth view argument, not from the earlier badgeIcon argument.
     */
    @NonNull
    public final ImageView badgeImage;

    /**
     * Taken from the last constructor argument.
     */
    @NonNull
    public final TextView titleText;


    /**
     * horizontalGuideline, iconLeft, iconRight, badgeIcon, locationText, descriptionText and labelText are
     * accepted but kept in no field. Several ImageView and ConstraintLayout arguments sit side by
     * side, so position alone decides which field each view lands in.
     */
    public ProfileCardBinding3(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull ConstraintLayout rootLayout,
        @NonNull Guideline horizontalGuideline,
        @NonNull ImageView avatarImage,
        @NonNull ImageView bannerImage,
        @NonNull ImageView iconLeft,
        @NonNull ImageView iconRight,
        @NonNull ImageView badgeIcon,
        @NonNull ConstraintLayout headerLayout,
        @NonNull TextView locationText,
        @NonNull ConstraintLayout bodyLayout,
        @NonNull TextView descriptionText,
        @NonNull ImageView iconImage,
        @NonNull ConstraintLayout footerLayout,
        @NonNull TextView labelText,
        @NonNull ImageView badgeImage,
        @NonNull TextView titleText
    ) {
        super(bindingComponent, root, fieldId);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.bannerImage = bannerImage;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
    }

}
