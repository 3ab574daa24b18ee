/*
 * Abstract data binding base that holds fourteen views of one layout as public final fields, set
 * once in the constructor after ViewDataBinding is initialised. Subclasses supply the views
 * through the constructor, and callers read them back through the fields. Nothing here observes or
 * updates the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding4 extends ViewDataBinding {

    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final LinearLayoutCompat actionsLayout;

    public final ImageView avatarImage;
    public final ImageView closeIcon;
    public final ImageView backIcon;
    public final ImageView shareIcon;
    public final ImageView moreIcon;
    public final ImageView playIcon;
    public final ImageView muteIcon;

    public final TextView captionText;

    public final ConstraintLayout overlayLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Eighteen views are accepted, and fields are filled by the position shown below rather than
     * by matching names. Reordering the arguments therefore binds the fields to other views
     * without any compile error whenever the types still match.
     */
    public BaseBinding4(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout content, ConstraintLayout footer, ConstraintLayout long_press_indicator,
            LinearLayoutCompat inboxModal, ImageView imageView9, ImageView time_move_right,
            ImageView user_info_icon, ImageView remind_icon, TextView reply_user,
            TextView time_remind, ImageView key_insight_icon, TextView button_text,
            ImageView confetti, ImageView timeLine, TextView segment_views,
            ConstraintLayout commentsLayout, TextView includes_text, TextView grant_name) {
        super(bindingComponent, root, localFieldCount);

        // contentLayout is set from the footer argument, and footerLayout is set from
        // long_press_indicator.
        this.contentLayout = footer;
        this.footerLayout = long_press_indicator;
        this.actionsLayout = inboxModal;

        // Image fields follow the ImageView arguments in order; for example, moreIcon comes from
        // key_insight_icon and muteIcon comes from timeLine.
        this.avatarImage = imageView9;
        this.closeIcon = time_move_right;
        this.backIcon = user_info_icon;
        this.shareIcon = remind_icon;
        this.moreIcon = key_insight_icon;
        this.playIcon = confetti;
        this.muteIcon = timeLine;

        this.captionText = segment_views;

        this.overlayLayout = commentsLayout;
        this.titleText = includes_text;
        this.subtitleText = grant_name;
    }
}
