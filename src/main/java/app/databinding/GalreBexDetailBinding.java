/*
 * Collects the views of a detail screen. These include a header and avatar, an ExoPlayer
 * PlayerView with a separate PlayerControlView, and a YouTubePlayerView. It also holds text fields
 * for title, counts and price, six Lottie reaction animations with some of their containers, and
 * ConstraintLayout Groups for content, locked and preview. The constructor copies each kept view
 * into its final field, so view references never change after construction. Three mutable nullable
 * fields carry data: viewModel and creatorProfile have abstract setters for a subclass, and
 * playerState is a plain public field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.refactor.fanbaseplusdetail.GalreBexDetailViewModel;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.plus.detail.PlayerControls;
import app.shared.player.PlayerState2;

public abstract class GalreBexDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ConstraintLayout playerContainer;

    /**
     * Both this ExoPlayer view and youtubePlayer are held at once. Nothing in this class picks
     * which of them is visible.
     */
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView viewCountText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView shareButton;

    @NonNull
    public final ImageView likeButton;

    /**
     * Likes, comments and tips each have their own TextView, so each count must be updated
     * separately.
     */
    @NonNull
    public final TextView likeCountText;

    @NonNull
    public final TextView commentCountText;

    @NonNull
    public final TextView tipCountText;

    @NonNull
    public final ImageView moreButton;

    /**
     * The six reaction animations follow a fixed constructor order: like, love, laugh, wow, sad,
     * angry. They all share one type, so reordering the arguments would swap reactions without any
     * compile error.
     */
    @NonNull
    public final LottieAnimationView likeAnimation;

    @NonNull
    public final LottieAnimationView loveAnimation;

    @NonNull
    public final LottieAnimationView laughAnimation;

    @NonNull
    public final LottieAnimationView wowAnimation;

    @NonNull
    public final LottieAnimationView sadAnimation;

    @NonNull
    public final LottieAnimationView angryAnimation;

    /**
     * Only like, love and comment have container fields. Laugh, wow, sad and angry have animation
     * views but no container here.
     */
    @NonNull
    public final RelativeLayout likeContainer;

    @NonNull
    public final RelativeLayout loveContainer;

    @NonNull
    public final RelativeLayout commentContainer;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView menuButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView playButton;

    /**
     * A standalone PlayerControlView, separate from the controller that PlayerView has built in.
     */
    @NonNull
    public final PlayerControlView playerControls;

    /**
     * contentGroup and lockedGroup are ConstraintLayout Groups. Setting a Group's visibility
     * applies it to every view the Group references in the layout.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final Group lockedGroup;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView verifiedIcon;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final YouTubePlayerView youtubePlayer;

    /**
     * The only view the constructor accepts as null, so every use must check for null first.
     */
    @Nullable
    public final Group previewGroup;

    /**
     * Written by setCreatorProfile in a subclass, and null until then.
     */
    @Nullable
    public PlayerControls creatorProfile;

    /**
     * This class has no setter for playerState, so callers assign it directly.
     */
    @Nullable
    public PlayerState2 playerState;

    /**
     * Null until setViewModel runs.
     */
    @Nullable
    public GalreBexDetailViewModel viewModel;

    /**
     * Takes 47 views by position after the three ViewDataBinding arguments and keeps 40 of them.
     * Not stored: coordinatorContainer, commentListContainer, coverStartGuideline,
     * headerInfoContainer, and the cover images for like, love and comment. Many arguments share
     * the ImageView, TextView or LottieAnimationView type, so the compiler cannot catch a swapped
     * pair. Keep the argument order in step with the field assignments below.
     */
    public GalreBexDetailBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull LinearLayout headerContainer,
        @NonNull ImageView avatarImage,
        @NonNull ConstraintLayout playerContainer,
        @NonNull CoordinatorLayout coordinatorContainer,
        @NonNull PlayerView playerView,
        @NonNull ImageView thumbnailImage,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView durationText,
        @NonNull TextView viewCountText,
        @NonNull TextView dateText,
        @NonNull ImageView shareButton,
        @NonNull ImageView likeButton,
        @NonNull TextView likeCountText,
        @NonNull TextView commentCountText,
        @NonNull TextView tipCountText,
        @NonNull FragmentContainerView commentListContainer,
        @NonNull Guideline coverStartGuideline,
        @NonNull LinearLayout headerInfoContainer,
        @NonNull ImageView moreButton,
        @NonNull LottieAnimationView likeAnimation,
        @NonNull LottieAnimationView loveAnimation,
        @NonNull LottieAnimationView laughAnimation,
        @NonNull LottieAnimationView wowAnimation,
        @NonNull LottieAnimationView sadAnimation,
        @NonNull LottieAnimationView angryAnimation,
        @NonNull ImageView likeCoverImage,
        @NonNull ImageView loveCoverImage,
        @NonNull RelativeLayout likeContainer,
        @NonNull RelativeLayout loveContainer,
        @NonNull ImageView commentCoverImage,
        @NonNull RelativeLayout commentContainer,
        @NonNull ImageView coverImage,
        @NonNull ImageView backButton,
        @NonNull ImageView menuButton,
        @NonNull ImageView closeButton,
        @NonNull ImageView playButton,
        @NonNull PlayerControlView playerControls,
        @NonNull Group contentGroup,
        @NonNull Group lockedGroup,
        @NonNull ImageView badgeImage,
        @NonNull ImageView verifiedIcon,
        @NonNull TextView priceText,
        @NonNull TextView priceLabel,
        @NonNull FrameLayout videoContainer,
        @NonNull YouTubePlayerView youtubePlayer,
        @Nullable Group previewGroup
    ) {
        super(bindingComponent, root, fieldId);
        this.headerContainer = headerContainer;
        this.avatarImage = avatarImage;
        this.playerContainer = playerContainer;
        this.playerView = playerView;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.viewCountText = viewCountText;
        this.dateText = dateText;
        this.shareButton = shareButton;
        this.likeButton = likeButton;
        this.likeCountText = likeCountText;
        this.commentCountText = commentCountText;
        this.tipCountText = tipCountText;
        this.moreButton = moreButton;
        this.likeAnimation = likeAnimation;
        this.loveAnimation = loveAnimation;
        this.laughAnimation = laughAnimation;
        this.wowAnimation = wowAnimation;
        this.sadAnimation = sadAnimation;
        this.angryAnimation = angryAnimation;
        this.likeContainer = likeContainer;
        this.loveContainer = loveContainer;
        this.commentContainer = commentContainer;
        this.coverImage = coverImage;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.closeButton = closeButton;
        this.playButton = playButton;
        this.playerControls = playerControls;
        this.contentGroup = contentGroup;
        this.lockedGroup = lockedGroup;
        this.badgeImage = badgeImage;
        this.verifiedIcon = verifiedIcon;
        this.priceText = priceText;
        this.priceLabel = priceLabel;
        this.videoContainer = videoContainer;
        this.youtubePlayer = youtubePlayer;
        this.previewGroup = previewGroup;
    }

    /**
     * The subclass decides how the view model reaches the views, and null is allowed.
     */
    public abstract void setViewModel(@Nullable GalreBexDetailViewModel viewModel);

    /**
     * Accepts null, which the implementing subclass must handle.
     */
    public abstract void setCreatorProfile(@Nullable PlayerControls them);


}
