/*
 * Holds the views of a post layout: root, action and info containers, avatar, like, share and
 * close icons, TextViews for title, subtitle, date, count and price, and a footer layout. The
 * thirteen kept views are final and set once by the constructor. The class has no methods other
 * than the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PostActionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RelativeLayout actionContainer;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageView closeIcon;


    /**
     * Takes nineteen views by position and keeps thirteen. avatarBackground, bannerImage,
     * topGradient, avatarFrame, avatarText and footerText are not stored. Long runs of ImageView
     * and TextView arguments mean a shifted argument still compiles. For example, passing
     * bannerImage where likeIcon belongs would make likeIcon point at the banner.
     */
    public PostActionBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull ConstraintLayout rootLayout,
        @NonNull RelativeLayout actionContainer,
        @NonNull ImageView avatarImage,
        @NonNull ImageView avatarBackground,
        @NonNull ImageView bannerImage,
        @NonNull ImageView likeIcon,
        @NonNull ImageView shareIcon,
        @NonNull ImageView topGradient,
        @NonNull ConstraintLayout infoLayout,
        @NonNull ImageView avatarFrame,
        @NonNull TextView avatarText,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView dateText,
        @NonNull TextView countText,
        @NonNull TextView priceText,
        @NonNull ConstraintLayout footerLayout,
        @NonNull TextView footerText,
        @NonNull ImageView closeIcon
    ) {
        super(bindingComponent, root, fieldId);
        this.rootLayout = rootLayout;
        this.actionContainer = actionContainer;
        this.avatarImage = avatarImage;
        this.likeIcon = likeIcon;
        this.shareIcon = shareIcon;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.countText = countText;
        this.priceText = priceText;
        this.footerLayout = footerLayout;
        this.closeIcon = closeIcon;
    }

}
