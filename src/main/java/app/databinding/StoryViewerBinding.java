/*
 * Holds the views of a story-viewer layout as public final fields, so callers reach each view
 * directly. The only constructor passes the component, root view and local field count to
 * ViewDataBinding. It then copies each view argument into the field of the same name, one
 * assignment per field. The class is abstract and declares no variables or binding logic, so a
 * concrete subclass must supply the views and implement the binding methods.
 */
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
    @NonNull
    public final Button btnSubscribe;

    /**
     * Both buttons are the Button from com.selrevel.utils.component, not android.widget.Button.
     */
    @NonNull
    public final Button btnUnLock;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final AppCompatImageView ivExclusiveStoryIcon;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * lottieLove through lottieLove4, lottieLoveMultilove and loveIcon all share one type. If a
     * caller swaps two of their positions, the code still compiles and wires the wrong animation.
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
     * love100, love500 and love1000 each pair with a RelativeLayout field that adds Container to
     * the name. They are listed in text order: '0' sorts before 'C', so love1000Container comes
     * before love100Container.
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

    /**
     * next and previous are plain Views, so anything beyond the View API needs a cast.
     */
    @NonNull
    public final View next;

    @NonNull
    public final View previous;

    @NonNull
    public final TextView sendLargeButton;

    @NonNull
    public final ImageView storiesClose;

    @NonNull
    public final ImageView storiesMore;

    @NonNull
    public final StoriesProgressView storiesProgressView;

    @NonNull
    public final ConstraintLayout storiesSelfShareContainer;

    /**
     * storiesSendMessage is a ConstraintLayout, while storySendMessage is the CustomEditText, so
     * check the exact name before using either.
     */
    @NonNull
    public final ConstraintLayout storiesSendMessage;

    @NonNull
    public final TextView storiesViewersClose;

    @NonNull
    public final RecyclerView storiesViewersRecycler;

    @NonNull
    public final TextView storiesViewersTitle;

    @NonNull
    public final ConstraintLayout storiesViewersView;

    @NonNull
    public final ConstraintLayout storyContainer;

    @NonNull
    public final AppCompatImageView storyDisplayImage;

    @NonNull
    public final AppCompatImageView storyDisplayLoadingImage;

    @NonNull
    public final TextView storyDisplayNick;

    @NonNull
    public final ConstraintLayout storyDisplayProfile;

    @NonNull
    public final AppCompatImageView storyDisplayProfilePicture;

    @NonNull
    public final TextView storyDisplayTime;

    @NonNull
    public final PlayerView storyDisplayVideo;

    @NonNull
    public final ProgressBar storyDisplayVideoProgress;

    @NonNull
    public final ConstraintLayout storyOverlay;

    @NonNull
    public final ImageView storyPlus;

    @NonNull
    public final ImageView storySelfShareButton;

    @NonNull
    public final CustomEditText storySendMessage;

    @NonNull
    public final ImageView storySendMessageButton;

    @NonNull
    public final SwitchRevenueLovesComponent swRevenueLoves;

    @NonNull
    public final TextView tvCountViewers;

    /**
     * Takes the views in the order of their ids' names, as StoryDisplayBinding passes them.
     */
    public StoryViewerBinding(@Nullable Object root, @NonNull View rootView, int idx, @Nullable Button btnSubscribe, @Nullable Button btnUnLock, @Nullable Guideline guidelineBottom, @Nullable Guideline guidelineTop, @Nullable AppCompatImageView ivExclusiveStoryIcon, @Nullable ImageView likeIcon, @Nullable LinearLayout linearLayout2, @Nullable LottieAnimationView lottieLove, @Nullable LottieAnimationView lottieLove1, @Nullable LottieAnimationView lottieLove2, @Nullable LottieAnimationView lottieLove3, @Nullable LottieAnimationView lottieLove4, @Nullable LottieAnimationView lottieLoveMultilove, @Nullable ImageView love100, @Nullable ImageView love1000, @Nullable RelativeLayout love1000Container, @Nullable RelativeLayout love100Container, @Nullable ImageView love500, @Nullable RelativeLayout love500Container, @Nullable LottieAnimationView loveIcon, @Nullable View next, @Nullable View previous, @Nullable TextView sendLargeButton, @Nullable ImageView storiesClose, @Nullable ImageView storiesMore, @Nullable StoriesProgressView storiesProgressView, @Nullable ConstraintLayout storiesSelfShareContainer, @Nullable ConstraintLayout storiesSendMessage, @Nullable TextView storiesViewersClose, @Nullable RecyclerView storiesViewersRecycler, @Nullable TextView storiesViewersTitle, @Nullable ConstraintLayout storiesViewersView, @Nullable ConstraintLayout storyContainer, @Nullable AppCompatImageView storyDisplayImage, @Nullable AppCompatImageView storyDisplayLoadingImage, @Nullable TextView storyDisplayNick, @Nullable ConstraintLayout storyDisplayProfile, @Nullable AppCompatImageView storyDisplayProfilePicture, @Nullable TextView storyDisplayTime, @Nullable PlayerView storyDisplayVideo, @Nullable ProgressBar storyDisplayVideoProgress, @Nullable ConstraintLayout storyOverlay, @Nullable ImageView storyPlus, @Nullable ImageView storySelfShareButton, @Nullable CustomEditText storySendMessage, @Nullable ImageView storySendMessageButton, @Nullable SwitchRevenueLovesComponent swRevenueLoves, @Nullable TextView tvCountViewers) {
        // idx is the local field count ViewDataBinding uses to size its observable-field tracking,
        // and it is passed on unchanged.
        super(root, rootView, idx);
        // Each assignment copies an argument as it is, so a null argument leaves its field null
        // despite the annotation.
        this.btnSubscribe = btnSubscribe;
        this.btnUnLock = btnUnLock;
        this.guidelineBottom = guidelineBottom;
        this.guidelineTop = guidelineTop;
        this.ivExclusiveStoryIcon = ivExclusiveStoryIcon;
        this.likeIcon = likeIcon;
        this.linearLayout2 = linearLayout2;
        this.lottieLove = lottieLove;
        this.lottieLove1 = lottieLove1;
        this.lottieLove2 = lottieLove2;
        this.lottieLove3 = lottieLove3;
        this.lottieLove4 = lottieLove4;
        this.lottieLoveMultilove = lottieLoveMultilove;
        this.love100 = love100;
        this.love1000 = love1000;
        // Assignments follow parameter order. They are independent of each other, so their order
        // here has no effect.
        this.love1000Container = love1000Container;
        this.love100Container = love100Container;
        this.love500 = love500;
        this.love500Container = love500Container;
        this.loveIcon = loveIcon;
        this.next = next;
        this.previous = previous;
        this.sendLargeButton = sendLargeButton;
        this.storiesClose = storiesClose;
        this.storiesMore = storiesMore;
        this.storiesProgressView = storiesProgressView;
        this.storiesSelfShareContainer = storiesSelfShareContainer;
        this.storiesSendMessage = storiesSendMessage;
        this.storiesViewersClose = storiesViewersClose;
        this.storiesViewersRecycler = storiesViewersRecycler;
        this.storiesViewersTitle = storiesViewersTitle;
        this.storiesViewersView = storiesViewersView;
        this.storyContainer = storyContainer;
        this.storyDisplayImage = storyDisplayImage;
        this.storyDisplayLoadingImage = storyDisplayLoadingImage;
        this.storyDisplayNick = storyDisplayNick;
        this.storyDisplayProfile = storyDisplayProfile;
        this.storyDisplayProfilePicture = storyDisplayProfilePicture;
        this.storyDisplayTime = storyDisplayTime;
        this.storyDisplayVideo = storyDisplayVideo;
        this.storyDisplayVideoProgress = storyDisplayVideoProgress;
        this.storyOverlay = storyOverlay;
        this.storyPlus = storyPlus;
        this.storySelfShareButton = storySelfShareButton;
        this.storySendMessage = storySendMessage;
        this.storySendMessageButton = storySendMessageButton;
        this.swRevenueLoves = swRevenueLoves;
        // Every final field must be assigned by the end of the constructor. Adding a view
        // therefore means adding a field, a parameter and an assignment, or the class will not
        // compile.
        this.tvCountViewers = tvCountViewers;
    }
}
