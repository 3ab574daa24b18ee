/*
 * Abstract binding for a swipeable list row built on SwipeRevealLayout. It exposes left and right
 * action views, a content layout with avatar, CustomViewUser, titles, time, date, count,
 * thumbnail, duration and play image, a menu and close image, an actions LinearLayout, a badge
 * RelativeLayout, and divider and highlight views. Unlike most bindings here, the constructor
 * keeps every argument it receives, so each view passed in can be reached through a final field of
 * the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.selrevel.utils.customviews.CustomViewUser;

public abstract class SwipeItemBinding extends ViewDataBinding {

    /**
     * leftAction, rightAction, separatorView, topDivider, bottomDivider and highlightView are
     * typed as plain View, so only base View operations such as visibility, background and click
     * listeners are available on them without a cast.
     */
    @NonNull
    public final View leftAction;

    @NonNull
    public final View rightAction;

    @NonNull
    public final ImageView avatarImage;

    /**
     * Typed as the app's CustomViewUser, so its API comes from that class rather than from a
     * standard Android widget.
     */
    @NonNull
    public final CustomViewUser userView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView menuImage;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final RelativeLayout badgeLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View separatorView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final ImageView playImage;

    /**
     * The SwipeRevealLayout from the chauthai library is the container that slides to reveal the
     * action views; it is kept here so callers can open or close a row through it.
     */
    @NonNull
    public final SwipeRevealLayout swipeLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View highlightView;

    /**
     * Twenty-five view arguments, each assigned to the field of the same name in the same order.
     * Adding a view to the layout means adding both a parameter and a field here; because the
     * fields are final, each one must be assigned in this constructor for the class to compile.
     */
    public SwipeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View leftAction, View rightAction, ImageView avatarImage, CustomViewUser userView,
            ConstraintLayout contentLayout, ImageView menuImage, LinearLayout actionsLayout,
            RelativeLayout badgeLayout, ImageView iconImage, TextView titleText, TextView subtitleText,
            ConstraintLayout itemLayout, ImageView statusImage, TextView timeText, TextView dateText,
            View separatorView, TextView countText, ImageView thumbnailImage, TextView durationText,
            ImageView playImage, SwipeRevealLayout swipeLayout, ImageView closeImage, View topDivider,
            View bottomDivider, View highlightView) {
        // super must be the first statement, before any final field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftAction = leftAction;
        this.rightAction = rightAction;
        this.avatarImage = avatarImage;
        this.userView = userView;
        this.contentLayout = contentLayout;
        this.menuImage = menuImage;
        this.actionsLayout = actionsLayout;
        this.badgeLayout = badgeLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemLayout = itemLayout;
        this.statusImage = statusImage;
        this.timeText = timeText;
        this.dateText = dateText;
        this.separatorView = separatorView;
        this.countText = countText;
        this.thumbnailImage = thumbnailImage;
        this.durationText = durationText;
        this.playImage = playImage;
        this.swipeLayout = swipeLayout;
        this.closeImage = closeImage;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.highlightView = highlightView;
    }
}
