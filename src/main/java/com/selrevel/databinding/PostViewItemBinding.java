/*
 * Holds a final reference to each view of the post_view_item layout, ranging from text and
 * counters to an ExoPlayer PlayerView, Lottie animations and the unlock and subscribe controls. It
 * also provides the inflate and bind entry points. The constructor only copies each argument into
 * the field of the same name, and locating the views is left to whichever subclass calls it. The
 * short overloads pass a null binding component to the deprecated ones, which call ViewDataBinding
 * with R.layout.post_view_item and cast the result.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;
import com.selrevel.utils.customviews.CustomMutedView;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PostViewItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView caption;

    @NonNull
    public final RelativeLayout commentContainer;

    @NonNull
    public final RelativeLayout commentDetailContainer;

    @NonNull
    public final ImageView commentsIcon;

    @NonNull
    public final TextView commentsQty;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Typed as CustomMutedView, so callers get that class's own methods instead of a plain View.
     */
    @NonNull
    public final CustomMutedView customViewMutedTextFeed;

    @NonNull
    public final ImageView exclusiveFlag;

    @NonNull
    public final ConstraintLayout misabexHeader;

    /**
     * One of two AppCompatImageButton option fields; textViewOptions is the other.
     */
    @NonNull
    public final AppCompatImageButton misabexTextViewOptions;

    /**
     * A ConstraintLayout Guideline is a positioning helper that is never drawn. Holding it lets
     * code read or move the anchor that other views are constrained to.
     */
    @NonNull
    public final Guideline guidelineCenter;

    @NonNull
    public final ConstraintLayout keepWatching;

    @NonNull
    public final ImageView keepWatchingIcon;

    @NonNull
    public final TextView keepWatchingText;

    @NonNull
    public final RelativeLayout likeContainer;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final ImageView likeImageLong;

    @NonNull
    public final LinearLayout likeLoveContainer;

    @NonNull
    public final TextView likeQty;

    @NonNull
    public final ConstraintLayout llTitleLocationContainer;

    /**
     * First of six LottieAnimationView fields: lottieLove, lottieLove1 to lottieLove4 and
     * lottieLoveMultilove. loveIcon, further down, is a seventh Lottie view rather than an
     * ImageView.
     */
    @NonNull
    public final LottieAnimationView lottieLove;

    @NonNull
    public final LottieAnimationView lottieLove1;

    @NonNull
    public final LottieAnimationView lottieLove2;

    @NonNull
    public final LottieAnimationView lottieLove3;

    @NonNull
    public final LottieAnimationView lottieLove4;

    @NonNull
    public final LottieAnimationView lottieLoveMultilove;

    /**
     * love100, love500 and love1000 are plain ImageViews, and each has its own RelativeLayout
     * container field.
     */
    @NonNull
    public final ImageView love100;

    @NonNull
    public final ImageView love1000;

    @NonNull
    public final RelativeLayout love1000Container;

    @NonNull
    public final RelativeLayout love100Container;

    @NonNull
    public final ImageView love500;

    @NonNull
    public final RelativeLayout love500Container;

    @NonNull
    public final LottieAnimationView loveIcon;

    @NonNull
    public final ImageView loveIconUnlock;

    @NonNull
    public final TextView loveQty;

    @NonNull
    public final TextView loveQtyTag;

    /**
     * A FrameLayout held separately from the postImage and postVideo fields, so each of those must
     * be addressed directly.
     */
    @NonNull
    public final FrameLayout mediaContainer;

    @NonNull
    public final ImageView navigateIcon;

    @NonNull
    public final ImageView postImage;

    @NonNull
    public final ImageView postSound;

    @NonNull
    public final TextView postTime;

    @NonNull
    public final TextView postUsername;

    @NonNull
    public final TextView postUsernameMisabex;

    @NonNull
    public final ImageView postVerifiedOrInvestorImage;

    /**
     * An ExoPlayer PlayerView. This class only keeps the reference and never attaches a player to
     * it.
     */
    @NonNull
    public final PlayerView postVideo;

    /**
     * Typed ConstraintLayout despite its name, as is unlockButton, so callers get layout methods
     * rather than Button methods.
     */
    @NonNull
    public final ConstraintLayout subscribeButton;

    @NonNull
    public final ImageView subscribeUnlock;

    @NonNull
    public final TextView subscribeUnlockText;

    @NonNull
    public final AppCompatImageButton textViewOptions;

    @NonNull
    public final TextView tvFake;

    @NonNull
    public final TextView tvLabelLikes;

    @NonNull
    public final TextView tvLabelViews;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final ConstraintLayout unlockButton;

    @NonNull
    public final TextView unlockText;

    @NonNull
    public final TextView userComment;

    @NonNull
    public final ImageView userCommentImage;

    @NonNull
    public final TextView userCommentName;

    @NonNull
    public final ImageView userCommentSubscribeIcon;

    @NonNull
    public final ImageView userImage;

    @NonNull
    public final ImageView userImageMisabex;

    @NonNull
    public final TextView videoDuration;

    @NonNull
    public final ImageView videoOverlay;

    @NonNull
    public final TextView viewsQty;

    @NonNull
    public final LinearLayout watchFull;

    @NonNull
    public final TextView watchFullText;

    /**
     * Takes the 66 views in ASCII order of their field names, which is why love1000Container comes
     * before love100Container ('0' sorts before 'C'). Many parameters share a type, for example
     * dozens of TextView and ImageView arguments. Swapping two of the same type still compiles but
     * assigns the wrong view.
     */
    public PostViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView caption, RelativeLayout commentContainer,
            RelativeLayout commentDetailContainer, ImageView commentsIcon, TextView commentsQty,
            ConstraintLayout container, CustomMutedView customViewMutedTextFeed,
            ImageView exclusiveFlag, ConstraintLayout misabexHeader,
            AppCompatImageButton misabexTextViewOptions, Guideline guidelineCenter,
            ConstraintLayout keepWatching, ImageView keepWatchingIcon, TextView keepWatchingText,
            RelativeLayout likeContainer, ImageView likeIcon, ImageView likeImageLong,
            LinearLayout likeLoveContainer, TextView likeQty,
            ConstraintLayout llTitleLocationContainer, LottieAnimationView lottieLove,
            LottieAnimationView lottieLove1, LottieAnimationView lottieLove2,
            LottieAnimationView lottieLove3, LottieAnimationView lottieLove4,
            LottieAnimationView lottieLoveMultilove, ImageView love100, ImageView love1000,
            RelativeLayout love1000Container, RelativeLayout love100Container, ImageView love500,
            RelativeLayout love500Container, LottieAnimationView loveIcon,
            ImageView loveIconUnlock, TextView loveQty, TextView loveQtyTag,
            FrameLayout mediaContainer, ImageView navigateIcon, ImageView postImage,
            ImageView postSound, TextView postTime, TextView postUsername,
            TextView postUsernameMisabex, ImageView postVerifiedOrInvestorImage,
            PlayerView postVideo, ConstraintLayout subscribeButton, ImageView subscribeUnlock,
            TextView subscribeUnlockText, AppCompatImageButton textViewOptions, TextView tvFake,
            TextView tvLabelLikes, TextView tvLabelViews, TextView tvLocation,
            ConstraintLayout unlockButton, TextView unlockText, TextView userComment,
            ImageView userCommentImage, TextView userCommentName,
            ImageView userCommentSubscribeIcon, ImageView userImage, ImageView userImageMisabex,
            TextView videoDuration, ImageView videoOverlay, TextView viewsQty,
            LinearLayout watchFull, TextView watchFullText) {
        // Java requires the base constructor to run before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.caption = caption;
        this.commentContainer = commentContainer;
        this.commentDetailContainer = commentDetailContainer;
        this.commentsIcon = commentsIcon;
        this.commentsQty = commentsQty;
        this.container = container;
        this.customViewMutedTextFeed = customViewMutedTextFeed;
        this.exclusiveFlag = exclusiveFlag;
        this.misabexHeader = misabexHeader;
        this.misabexTextViewOptions = misabexTextViewOptions;
        this.guidelineCenter = guidelineCenter;
        this.keepWatching = keepWatching;
        this.keepWatchingIcon = keepWatchingIcon;
        this.keepWatchingText = keepWatchingText;
        this.likeContainer = likeContainer;
        this.likeIcon = likeIcon;
        this.likeImageLong = likeImageLong;
        this.likeLoveContainer = likeLoveContainer;
        this.likeQty = likeQty;
        this.llTitleLocationContainer = llTitleLocationContainer;
        this.lottieLove = lottieLove;
        this.lottieLove1 = lottieLove1;
        this.lottieLove2 = lottieLove2;
        this.lottieLove3 = lottieLove3;
        this.lottieLove4 = lottieLove4;
        this.lottieLoveMultilove = lottieLoveMultilove;
        this.love100 = love100;
        this.love1000 = love1000;
        this.love1000Container = love1000Container;
        this.love100Container = love100Container;
        this.love500 = love500;
        this.love500Container = love500Container;
        this.loveIcon = loveIcon;
        this.loveIconUnlock = loveIconUnlock;
        this.loveQty = loveQty;
        this.loveQtyTag = loveQtyTag;
        this.mediaContainer = mediaContainer;
        this.navigateIcon = navigateIcon;
        this.postImage = postImage;
        this.postSound = postSound;
        this.postTime = postTime;
        this.postUsername = postUsername;
        this.postUsernameMisabex = postUsernameMisabex;
        this.postVerifiedOrInvestorImage = postVerifiedOrInvestorImage;
        this.postVideo = postVideo;
        this.subscribeButton = subscribeButton;
        this.subscribeUnlock = subscribeUnlock;
        this.subscribeUnlockText = subscribeUnlockText;
        this.textViewOptions = textViewOptions;
        this.tvFake = tvFake;
        this.tvLabelLikes = tvLabelLikes;
        this.tvLabelViews = tvLabelViews;
        this.tvLocation = tvLocation;
        this.unlockButton = unlockButton;
        this.unlockText = unlockText;
        this.userComment = userComment;
        this.userCommentImage = userCommentImage;
        this.userCommentName = userCommentName;
        this.userCommentSubscribeIcon = userCommentSubscribeIcon;
        this.userImage = userImage;
        this.userImageMisabex = userImageMisabex;
        this.videoDuration = videoDuration;
        this.videoOverlay = videoOverlay;
        this.viewsQty = viewsQty;
        this.watchFull = watchFull;
        this.watchFullText = watchFullText;
    }

    @NonNull
    public static PostViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with a null binding component; root and attachToRoot are passed through as
        // given.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static PostViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Inflates the layout by its resource id and throws ClassCastException if the result is
        // not a PostViewItemBinding.
        return ((PostViewItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.post_view_item, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static PostViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment, so the caller must insert the returned root
        // view into a hierarchy.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static PostViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Same as the overload above, but with a null root and attachToRoot fixed to false.
        return ((PostViewItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.post_view_item, null, false, bindingComponent));
    }

    public static PostViewItemBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static PostViewItemBinding bind(@NonNull View view, Object bindingComponent) {
        // Binds a view that was already inflated instead of creating a new one, and the cast fixes
        // the result type.
        return ((PostViewItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.post_view_item));
    }
}
