/*
 * Abstract data binding base for a header layout. It keeps six of its nine constructor views in
 * public final fields: three ImageViews, two TextViews and a RelativeLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding5 extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final ImageView menuIcon;
    public final TextView nameText;
    public final TextView dateText;
    public final RelativeLayout actionContainer;

    public ProfileHeaderBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarView
        , ConstraintLayout avatarContainer
        , ImageView badgeIcon
        , ImageView backButton
        , TextView nameLabel
        , ImageView messageButton
        , TextView subtitleLabel
        , RelativeLayout followContainer
        , ImageView followIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field names do not match the views passed in: menuIcon takes backButton, dateText
        // takes subtitleLabel and actionContainer takes followContainer, while avatarImage takes
        // avatarView and badgeImage takes badgeIcon.
        this.avatarImage = (ImageView) avatarView;
        this.badgeImage = (ImageView) badgeIcon;
        this.menuIcon = (ImageView) backButton;
        this.nameText = (TextView) nameLabel;
        this.dateText = (TextView) subtitleLabel;
        this.actionContainer = (RelativeLayout) followContainer;
    }

}
