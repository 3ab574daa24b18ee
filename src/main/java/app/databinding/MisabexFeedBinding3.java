/*
 * Abstract data binding base for a feed item with video playback, holding 39 views of one layout
 * as public final fields. A subclass passes the views through the long positional constructor,
 * which copies them into fields under role names. The subclass also implements three setters that
 * bind a MisabexFeedViewModel, a MisabexItemCallbacks object and a MisabexItemViewModel. The
 * matching public fields are declared here, but this class does not write them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.selrevel.refactor.misabex.feed.MisabexFeedViewModel;
import com.selrevel.refactor.misabex.item.MisabexItemViewModel;
import com.selrevel.utils.customviews.CustomExpandableTextViewGroup;
import com.selrevel.utils.customviews.CustomMutedView;
import com.google.android.exoplayer2.ui.PlayerView;

import app.misabex.feedback.MisabexItemCallbacks;

public abstract class MisabexFeedBinding3 extends ViewDataBinding {

    public final NestedScrollView scrollView;

    public final ConstraintLayout rootLayout;
    public final CoordinatorLayout coordinator;
    public final FadingEdgeLayout fadeContainer;
    public final CustomExpandableTextViewGroup descriptionGroup;
    public final CustomMutedView mutedView;
    public final View dividerTop;
    public final View dividerBottom;

    // text
    public final TextView userNameText;
    public final TextView titleText;
    public final TextView lovesText;
    public final TextView commentsText;
    public final TextView viewsText;
    public final TextView timeText;
    // icons
    public final ImageView avatarImage;
    public final ImageView likeIcon;
    public final ImageView commentIcon;
    public final ImageView shareIcon;
    public final ImageView followIcon;
    public final ImageView moreIcon;
    public final ImageView saveIcon;
    public final ImageView muteIcon;
    // video
    public final PlayerView playerView;
    public final PlayerView previewPlayer;
    public final ImageView pauseIcon;
    public final ImageView playIcon;
    // overlay icons
    public final ImageView soundIcon;
    public final ImageView closeIcon;
    public final ImageView backIcon;
    // animation
    public final LottieAnimationView likeAnimation;
    public final LottieAnimationView loveAnimation;
    public final LottieAnimationView shareAnimation;
    public final LottieAnimationView giftAnimation;
    public final LottieAnimationView saveAnimation;
    public final LottieAnimationView followAnimation;
    // layouts
    public final RelativeLayout overlayLayout;
    public final RelativeLayout bottomLayout;
    public final RelativeLayout actionLayout;
    // guidelines
    public final Guideline guideline;

    /**
     * Every argument is positional, and its name often differs from the field it fills, so the
     * field names below, not the argument names, describe what callers read. Of the seven
     * Guideline arguments, the one named guideline sets the guideline field.
     */
    public MisabexFeedBinding3(Object bindingComponent, View root, int localFieldCount,
            NestedScrollView commentsContainer, ConstraintLayout constraintLayout16,
            CoordinatorLayout fragment_add, FadingEdgeLayout nav_view,
            CustomExpandableTextViewGroup expandableTextView, ImageView poloplz_image,
            ImageView love_btn, ImageView comment_btn, ImageView share_btn, ImageView follow_btn,
            ImageView more_btn, TextView view_more_btn, TextView title, TextView comment,
            ImageView saved_btn, TextView comment_text, ImageView muted_btn, TextView views,
            TextView date_created, PlayerView videoPlayer, PlayerView replay_video,
            ImageView pause_icon, ImageView start_btn, Guideline guidelineStart,
            Guideline guidelineTop, Guideline guideline, Guideline guidelineEnd,
            Guideline guidelineBottom, Guideline guidelineCenter, ImageView fullscreen_btn,
            ImageView close_btn, ImageView goback_btn, LottieAnimationView double_tap_heart,
            LottieAnimationView love_tap_heart, LottieAnimationView gift_animation,
            LottieAnimationView confetti_anim, LottieAnimationView saved_tap_heart,
            LottieAnimationView follow_tap_heart, ImageView imageView9,
            ImageView constraintLayout10, RelativeLayout feedback_overlay,
            RelativeLayout constraintLayout3, ImageView loading_icon, RelativeLayout pp,
            CustomMutedView need_help_icon, View right_view, View view5) {
        super(bindingComponent, root, localFieldCount);

        // scrollView comes from commentsContainer, and rootLayout comes from constraintLayout16.
        this.scrollView = commentsContainer;
        this.rootLayout = constraintLayout16;
        this.coordinator = fragment_add;
        this.fadeContainer = nav_view;
        this.descriptionGroup = expandableTextView;
        // avatarImage is the ImageView poloplz_image, and the following icons pair with love_btn,
        // comment_btn, share_btn, follow_btn and more_btn in turn.
        this.avatarImage = poloplz_image;
        this.likeIcon = love_btn;
        this.commentIcon = comment_btn;
        this.shareIcon = share_btn;
        this.followIcon = follow_btn;
        this.moreIcon = more_btn;
        // userNameText is filled from view_more_btn, a TextView, not from any argument that names
        // a user.
        this.userNameText = view_more_btn;
        this.titleText = title;
        // lovesText takes the comment argument, while commentsText below takes comment_text;
        // swapping these two arguments would show each count in the other's view.
        this.lovesText = comment;
        this.saveIcon = saved_btn;
        this.commentsText = comment_text;
        this.muteIcon = muted_btn;
        this.viewsText = views;
        this.timeText = date_created;
        // playerView and previewPlayer are two separate PlayerView instances, from videoPlayer and
        // replay_video respectively.
        this.playerView = videoPlayer;
        this.previewPlayer = replay_video;
        this.pauseIcon = pause_icon;
        this.playIcon = start_btn;
        this.guideline = guideline;
        // soundIcon comes from fullscreen_btn; the next two icons come from close_btn and
        // goback_btn.
        this.soundIcon = fullscreen_btn;
        this.closeIcon = close_btn;
        this.backIcon = goback_btn;
        // Animations pair by position: likeAnimation comes from double_tap_heart, shareAnimation
        // from gift_animation, and giftAnimation from confetti_anim.
        this.likeAnimation = double_tap_heart;
        this.loveAnimation = love_tap_heart;
        this.shareAnimation = gift_animation;
        this.giftAnimation = confetti_anim;
        this.saveAnimation = saved_tap_heart;
        this.followAnimation = follow_tap_heart;
        // overlayLayout and bottomLayout come from feedback_overlay and constraintLayout3, and
        // actionLayout below comes from pp.
        this.overlayLayout = feedback_overlay;
        this.bottomLayout = constraintLayout3;

        this.actionLayout = pp;
        // mutedView is the CustomMutedView argument need_help_icon, and the two divider Views are
        // the last two arguments, right_view and view5.
        this.mutedView = need_help_icon;
        this.dividerTop = right_view;
        this.dividerBottom = view5;
    }

    public abstract void setFeedViewModel(MisabexFeedViewModel feedViewModel);

    /**
     * Each bound object has a public field paired with its abstract setter; the three fields start
     * null and are filled only by code outside this class.
     */
    public MisabexFeedViewModel feedViewModel;

    public abstract void setPlayerState(MisabexItemCallbacks playerState);

    public MisabexItemCallbacks playerState;

    public abstract void setItemViewModel(MisabexItemViewModel itemViewModel);

    public MisabexItemViewModel itemViewModel;
}
