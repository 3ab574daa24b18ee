package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.ui.edittext.CustomEditText;
import com.selrevel.utils.component.Button;
import com.selrevel.utils.component.SwitchRevenueLovesComponent;
import com.selrevel.utils.storiesutils.StoriesProgressView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * DataBinding class
 */
public abstract class StoryViewerBinding extends ViewDataBinding {

    //region Fields

    //region Binding fields
    /**
     * The Button for the PrimaryButton.
     */
    @NonNull
    public final Button primaryButton;

    /**
     * The Button for the SecondaryButton.
     */
    @NonNull
    public final Button secondaryButton;

    /**
     * The AppCompatImageView for the BackIcon.
     */
    @NonNull
    public final AppCompatImageView backIcon;

    /**
     * The ImageView for the AvatarImage.
     */
    @NonNull
    public final ImageView avatarImage;

    /**
     * The LottieAnimationView for the LikeAnimation.
     */
    @NonNull
    public final LottieAnimationView likeAnimation;

    /**
     * The LottieAnimationView for the ShareAnimation.
     */
    @NonNull
    public final LottieAnimationView shareAnimation;

    /**
     * The LottieAnimationView for the GiftAnimation.
     */
    @NonNull
    public final LottieAnimationView giftAnimation;

    /**
     * The LottieAnimationView for the CoinAnimation.
     */
    @NonNull
    public final LottieAnimationView coinAnimation;

    /**
     * The LottieAnimationView for the ConfettiAnimation.
     */
    @NonNull
    public final LottieAnimationView confettiAnimation;

    /**
     * The LottieAnimationView for the SparkAnimation.
     */
    @NonNull
    public final LottieAnimationView sparkAnimation;

    /**
     * The RelativeLayout for the OverlayLayout.
     */
    @NonNull
    public final RelativeLayout overlayLayout;

    /**
     * The RelativeLayout for the LeftPanel.
     */
    @NonNull
    public final RelativeLayout leftPanel;

    /**
     * The RelativeLayout for the RightPanel.
     */
    @NonNull
    public final RelativeLayout rightPanel;

    /**
     * The LottieAnimationView for the LoaderAnimation.
     */
    @NonNull
    public final LottieAnimationView loaderAnimation;

    /**
     * The View for the TopDivider.
     */
    @NonNull
    public final View topDivider;

    /**
     * The View for the BottomDivider.
     */
    @NonNull
    public final View bottomDivider;

    /**
     * The TextView for the CounterText.
     */
    @NonNull
    public final TextView counterText;

    /**
     * The ImageView for the ThumbnailImage.
     */
    @NonNull
    public final ImageView thumbnailImage;

    /**
     * The ImageView for the PlayIcon.
     */
    @NonNull
    public final ImageView playIcon;

    /**
     * The StoriesProgressView for the StoriesProgress.
     */
    @NonNull
    public final StoriesProgressView storiesProgress;

    /**
     * The ConstraintLayout for the HeaderLayout.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * The ConstraintLayout for the FooterLayout.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * The TextView for the CaptionText.
     */
    @NonNull
    public final TextView captionText;

    /**
     * The RecyclerView for the CommentList.
     */
    @NonNull
    public final RecyclerView commentList;

    /**
     * The ConstraintLayout for the SidebarLayout.
     */
    @NonNull
    public final ConstraintLayout sidebarLayout;

    /**
     * The ConstraintLayout for the BottomSheetLayout.
     */
    @NonNull
    public final ConstraintLayout bottomSheetLayout;

    /**
     * The AppCompatImageView for the CloseIcon.
     */
    @NonNull
    public final AppCompatImageView closeIcon;

    /**
     * The AppCompatImageView for the MuteIcon.
     */
    @NonNull
    public final AppCompatImageView muteIcon;

    /**
     * The TextView for the TimerText.
     */
    @NonNull
    public final TextView timerText;

    /**
     * The AppCompatImageView for the PauseIcon.
     */
    @NonNull
    public final AppCompatImageView pauseIcon;

    /**
     * The TextView for the TitleText.
     */
    @NonNull
    public final TextView titleText;

    /**
     * The PlayerView for the VideoPlayer.
     */
    @NonNull
    public final PlayerView videoPlayer;

    /**
     * The ProgressBar for the LoadingBar.
     */
    @NonNull
    public final ProgressBar loadingBar;

    /**
     * The ConstraintLayout for the ControlsLayout.
     */
    @NonNull
    public final ConstraintLayout controlsLayout;

    /**
     * The ImageView for the ShareIcon.
     */
    @NonNull
    public final ImageView shareIcon;

    /**
     * The ImageView for the LikeIcon.
     */
    @NonNull
    public final ImageView likeIcon;

    /**
     * The CustomEditText for the CommentInput.
     */
    @NonNull
    public final CustomEditText commentInput;

    /**
     * The ImageView for the SendIcon.
     */
    @NonNull
    public final ImageView sendIcon;

    /**
     * The SwitchRevenueLovesComponent for the RevenueSwitch.
     */
    @NonNull
    public final SwitchRevenueLovesComponent revenueSwitch;

    /**
     * The TextView for the StatusText.
     */
    @NonNull
    public final TextView statusText;
    //endregion

    //endregion

    //region Constructor
    /**
     * Creates the binding for the given views.
     *
     * @param root               The binding component.
     * @param rootView           The root view.
     * @param idx                The local field count.
     * @param secondaryButton    The Button for the SecondaryButton.
     * @param backIcon           The AppCompatImageView for the BackIcon.
     * @param avatarImage        The ImageView for the AvatarImage.
     * @param likeAnimation      The LottieAnimationView for the LikeAnimation.
     * @param shareAnimation     The LottieAnimationView for the ShareAnimation.
     * @param giftAnimation      The LottieAnimationView for the GiftAnimation.
     * @param coinAnimation      The LottieAnimationView for the CoinAnimation.
     * @param confettiAnimation  The LottieAnimationView for the ConfettiAnimation.
     * @param sparkAnimation     The LottieAnimationView for the SparkAnimation.
     * @param overlayLayout      The RelativeLayout for the OverlayLayout.
     * @param leftPanel          The RelativeLayout for the LeftPanel.
     * @param rightPanel         The RelativeLayout for the RightPanel.
     * @param loaderAnimation    The LottieAnimationView for the LoaderAnimation.
     * @param topDivider         The View for the TopDivider.
     * @param bottomDivider      The View for the BottomDivider.
     * @param counterText        The TextView for the CounterText.
     * @param thumbnailImage     The ImageView for the ThumbnailImage.
     * @param playIcon           The ImageView for the PlayIcon.
     * @param storiesProgress    The StoriesProgressView for the StoriesProgress.
     * @param headerLayout       The ConstraintLayout for the HeaderLayout.
     * @param footerLayout       The ConstraintLayout for the FooterLayout.
     * @param captionText        The TextView for the CaptionText.
     * @param commentList        The RecyclerView for the CommentList.
     * @param settingsMenuWall   The TextView for the SettingsMenuWall.
     * @param sidebarLayout      The ConstraintLayout for the SidebarLayout.
     * @param bottomSheetLayout  The ConstraintLayout for the BottomSheetLayout.
     * @param closeIcon          The AppCompatImageView for the CloseIcon.
     * @param muteIcon           The AppCompatImageView for the MuteIcon.
     * @param timerText          The TextView for the TimerText.
     * @param timerLayout        The ConstraintLayout for the TimerLayout.
     * @param pauseIcon          The AppCompatImageView for the PauseIcon.
     * @param titleText          The TextView for the TitleText.
     * @param videoPlayer        The PlayerView for the VideoPlayer.
     * @param controlsLayout     The ConstraintLayout for the ControlsLayout.
     * @param shareIcon          The ImageView for the ShareIcon.
     * @param likeIcon           The ImageView for the LikeIcon.
     * @param commentInput       The CustomEditText for the CommentInput.
     * @param sendIcon           The ImageView for the SendIcon.
     * @param revenueSwitch      The SwitchRevenueLovesComponent for the RevenueSwitch.
     */
    public StoryViewerBinding(@Nullable Object root, @NonNull View rootView, int idx, @Nullable Button primaryButton, @Nullable Button secondaryButton, @Nullable Guideline middleTwo, @Nullable Guideline topThree, @Nullable AppCompatImageView backIcon, @Nullable ImageView avatarImage, @Nullable LinearLayout authorInfoRow, @Nullable LottieAnimationView likeAnimation, @Nullable LottieAnimationView shareAnimation, @Nullable LottieAnimationView giftAnimation, @Nullable LottieAnimationView coinAnimation, @Nullable LottieAnimationView confettiAnimation, @Nullable LottieAnimationView sparkAnimation, @Nullable ImageView revenueIcon, @Nullable ImageView menuIcon, @Nullable RelativeLayout overlayLayout, @Nullable RelativeLayout leftPanel, @Nullable ImageView onStoryUserSuggestThumb, @Nullable RelativeLayout rightPanel, @Nullable LottieAnimationView loaderAnimation, @Nullable View topDivider, @Nullable View bottomDivider, @Nullable TextView counterText, @Nullable ImageView thumbnailImage, @Nullable ImageView playIcon, @Nullable StoriesProgressView storiesProgress, @Nullable ConstraintLayout headerLayout, @Nullable ConstraintLayout footerLayout, @Nullable TextView captionText, @Nullable RecyclerView commentList, @Nullable TextView settingsMenuWall, @Nullable ConstraintLayout sidebarLayout, @Nullable ConstraintLayout bottomSheetLayout, @Nullable AppCompatImageView closeIcon, @Nullable AppCompatImageView muteIcon, @Nullable TextView timerText, @Nullable ConstraintLayout timerLayout, @Nullable AppCompatImageView pauseIcon, @Nullable TextView titleText, @Nullable PlayerView videoPlayer, @Nullable ProgressBar loadingBar, @Nullable ConstraintLayout controlsLayout, @Nullable ImageView shareIcon, @Nullable ImageView likeIcon, @Nullable CustomEditText commentInput, @Nullable ImageView sendIcon, @Nullable SwitchRevenueLovesComponent revenueSwitch, @Nullable TextView statusText) {
        // idx is passed to ViewDataBinding as the local field count before any view field is set.
        // The constructor takes forty-eight views and stores forty of them.
        super(root, rootView, idx);
        // Button is the imported com.selrevel.utils.component.Button, not android.widget.Button.
        // primaryButton and secondaryButton are both that type, so swapped arguments still
        // compile.
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        // middleTwo and topThree, the two Guidelines between secondaryButton and backIcon, are
        // dropped.
        this.backIcon = backIcon;
        // avatarImage is a plain ImageView and backIcon an AppCompatImageView; each field keeps
        // the declared type of its parameter.
        this.avatarImage = avatarImage;
        // authorInfoRow, between avatarImage and likeAnimation, is dropped. The six animation
        // fields from here on are all LottieAnimationView, so a misordered argument compiles and
        // lands in the wrong field.
        this.likeAnimation = likeAnimation;
        this.shareAnimation = shareAnimation;
        this.giftAnimation = giftAnimation;
        this.coinAnimation = coinAnimation;
        this.confettiAnimation = confettiAnimation;
        this.sparkAnimation = sparkAnimation;
        // revenueIcon and menuIcon, which follow sparkAnimation, are not stored.
        this.overlayLayout = overlayLayout;
        this.leftPanel = leftPanel;
        // onStoryUserSuggestThumb, between leftPanel and rightPanel, is dropped, so rightPanel
        // takes the nineteenth parameter, not the eighteenth.
        this.rightPanel = rightPanel;
        this.loaderAnimation = loaderAnimation;
        // topDivider and bottomDivider are plain Views, so a cast is needed for anything beyond
        // the View API.
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        // counterText, captionText, timerText, titleText and statusText are all TextViews; the
        // compiler cannot catch a swap among them.
        this.counterText = counterText;
        this.thumbnailImage = thumbnailImage;
        this.playIcon = playIcon;
        // storiesProgress is only stored; this constructor configures nothing on it.
        this.storiesProgress = storiesProgress;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.captionText = captionText;
        // The constructor sets no adapter or layout manager on commentList.
        this.commentList = commentList;
        // settingsMenuWall, between commentList and sidebarLayout, is dropped.
        this.sidebarLayout = sidebarLayout;
        this.bottomSheetLayout = bottomSheetLayout;
        // AppCompatImageView extends ImageView, so closeIcon, muteIcon and pauseIcon can be
        // treated like the plain ImageView icons where only ImageView is needed.
        this.closeIcon = closeIcon;
        this.muteIcon = muteIcon;
        this.timerText = timerText;
        // timerLayout, between timerText and pauseIcon, is dropped; the timer text can still be
        // reached, but its layout cannot.
        this.pauseIcon = pauseIcon;
        this.titleText = titleText;
        // This constructor attaches no player to videoPlayer.
        this.videoPlayer = videoPlayer;
        this.loadingBar = loadingBar;
        // headerLayout, footerLayout, sidebarLayout, bottomSheetLayout and controlsLayout are all
        // ConstraintLayouts, so a swap among them goes unnoticed at compile time.
        this.controlsLayout = controlsLayout;
        this.shareIcon = shareIcon;
        this.likeIcon = likeIcon;
        // commentInput is typed CustomEditText from com.selrevel.ui.edittext, not
        // android.widget.EditText.
        this.commentInput = commentInput;
        this.sendIcon = sendIcon;
        // revenueSwitch is typed SwitchRevenueLovesComponent; nothing here sets its state.
        this.revenueSwitch = revenueSwitch;
        // statusText, the last parameter, is kept; every view after timerLayout is stored.
        this.statusText = statusText;
    }
    //endregion
}
