/*
 * Declares the view references and data-binding variables of the detail screen's layout, plus the
 * static entry points that create a binding for it. Every view is handed to the constructor
 * already resolved and stored in a final public field. The four variables live in protected fields
 * that the getters read, and the abstract setters are declared for them. All inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * activity_selrevel_plus_detail, pass a null component unless one is given, and cast the result to
 * this type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;
import com.selrevel.refactor.fanbaseplusdetail.GalreBexDetailViewModel;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.plus.detail.PlayerControls;
import com.selrevel.refactor.comments.CommentsViewModel;

import unnamed.CommentsHandler;

/**
 * Abstract, so an instance only exists through a subclass that implements the four setters;
 * callers obtain one through inflate or bind.
 */
public abstract class ActivityGalreBexDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomSheet;
    @NonNull
    public final ImageView commentsIcon;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CoordinatorLayout coordinatorComments;
    @NonNull
    public final PlayerView galreBexDetailVideo;
    @NonNull
    public final ImageView fbplusClose;
    /**
     * fbplusCommments is spelled this way in both the field and the constructor parameter, so
     * every reference must use the same spelling.
     */
    @NonNull
    public final TextView fbplusCommments;
    @NonNull
    public final TextView fbplusDescription;
    @NonNull
    public final TextView fbplusLikes;
    @NonNull
    public final TextView fbplusLoves;
    @NonNull
    public final TextView fbplusLovesAmount;
    @NonNull
    public final ImageView fbplusLovesIcon;
    @NonNull
    public final ImageView fbplusSound;
    @NonNull
    public final TextView fbplusTimestamp;
    @NonNull
    public final TextView fbplusTitle;
    @NonNull
    public final TextView fbplusViews;
    @NonNull
    public final FragmentContainerView fragmentComments;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final LinearLayout interactionStatus;
    @NonNull
    public final ImageView likeIcon;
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
    public final ImageView loveIcon;
    @NonNull
    public final ImageView maximize;
    @NonNull
    public final ImageView minimize;
    @NonNull
    public final ImageView navigateIcon;
    @NonNull
    public final ImageView optionsIcon;
    @NonNull
    public final PlayerControlView playerControlView;
    /**
     * playerControls, portraitControls and youtubeViews are ConstraintLayout Group views, which
     * refer to sets of sibling views by id rather than containing them.
     */
    @NonNull
    public final Group playerControls;
    @NonNull
    public final Group portraitControls;
    @NonNull
    public final ImageView showDescription;
    @NonNull
    public final ImageView userImage;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView videoDuration;
    @NonNull
    public final FrameLayout youtubePlayerFrame;
    @NonNull
    public final YouTubePlayerView youtubePlayerView;
    @NonNull
    public final Group youtubeViews;
    /**
     * Null until a value is stored; the getters return these fields directly, so callers must
     * handle null.
     */
    protected CommentsHandler mCommentsHandler;
    protected CommentsViewModel mCommentsViewModel;
    protected PlayerControls mHandler;
    protected GalreBexDetailViewModel mViewModel;

    /**
     * The views arrive already cast, in the order of this parameter list. Because many share a
     * type, swapping two ImageView or TextView arguments still compiles but silently binds the
     * wrong view. _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks.
     */
    public ActivityGalreBexDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout bottomSheet, ImageView commentsIcon,
            ConstraintLayout container, CoordinatorLayout coordinatorComments,
            PlayerView galreBexDetailVideo, ImageView fbplusClose, TextView fbplusCommments,
            TextView fbplusDescription, TextView fbplusLikes, TextView fbplusLoves,
            TextView fbplusLovesAmount, ImageView fbplusLovesIcon, ImageView fbplusSound,
            TextView fbplusTimestamp, TextView fbplusTitle, TextView fbplusViews,
            FragmentContainerView fragmentComments, Guideline guidelineTop,
            LinearLayout interactionStatus, ImageView likeIcon, LottieAnimationView lottieLove,
            LottieAnimationView lottieLove1, LottieAnimationView lottieLove2,
            LottieAnimationView lottieLove3, LottieAnimationView lottieLove4,
            LottieAnimationView lottieLoveMultilove, ImageView love100, ImageView love1000,
            RelativeLayout love1000Container, RelativeLayout love100Container, ImageView love500,
            RelativeLayout love500Container, ImageView loveIcon, ImageView maximize,
            ImageView minimize, ImageView navigateIcon, ImageView optionsIcon,
            PlayerControlView playerControlView, Group playerControls, Group portraitControls,
            ImageView showDescription, ImageView userImage, TextView userName,
            TextView videoDuration, FrameLayout youtubePlayerFrame,
            YouTubePlayerView youtubePlayerView, Group youtubeViews) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.commentsIcon = commentsIcon;
        this.container = container;
        this.coordinatorComments = coordinatorComments;
        this.galreBexDetailVideo = galreBexDetailVideo;
        this.fbplusClose = fbplusClose;
        this.fbplusCommments = fbplusCommments;
        this.fbplusDescription = fbplusDescription;
        this.fbplusLikes = fbplusLikes;
        this.fbplusLoves = fbplusLoves;
        this.fbplusLovesAmount = fbplusLovesAmount;
        this.fbplusLovesIcon = fbplusLovesIcon;
        this.fbplusSound = fbplusSound;
        this.fbplusTimestamp = fbplusTimestamp;
        this.fbplusTitle = fbplusTitle;
        this.fbplusViews = fbplusViews;
        this.fragmentComments = fragmentComments;
        this.guidelineTop = guidelineTop;
        this.interactionStatus = interactionStatus;
        this.likeIcon = likeIcon;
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
        this.maximize = maximize;
        this.minimize = minimize;
        this.navigateIcon = navigateIcon;
        this.optionsIcon = optionsIcon;
        this.playerControlView = playerControlView;
        this.playerControls = playerControls;
        this.portraitControls = portraitControls;
        this.showDescription = showDescription;
        this.userImage = userImage;
        this.userName = userName;
        this.videoDuration = videoDuration;
        this.youtubePlayerFrame = youtubePlayerFrame;
        this.youtubePlayerView = youtubePlayerView;
        this.youtubeViews = youtubeViews;
    }

    /**
     * Each setter accepts null. The getters only read the protected fields, so what they return
     * depends on the implementing subclass storing the value there.
     */
    public abstract void setCommentsHandler(@Nullable CommentsHandler CommentsHandler);

    public abstract void setCommentsViewModel(@Nullable CommentsViewModel CommentsViewModel);

    public abstract void setHandler(@Nullable PlayerControls Handler);

    public abstract void setViewModel(@Nullable GalreBexDetailViewModel ViewModel);

    @Nullable
    public CommentsHandler getCommentsHandler() {
        return this.mCommentsHandler;
    }

    @Nullable
    public CommentsViewModel getCommentsViewModel() {
        return this.mCommentsViewModel;
    }

    @Nullable
    public PlayerControls getHandler() {
        return this.mHandler;
    }

    @Nullable
    public GalreBexDetailViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Delegates to the four-argument overload with a null component, so inflation runs with no
     * binding component.
     */
    @NonNull
    public static ActivityGalreBexDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityGalreBexDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast assumes inflateInternal creates a binding of this type for
        // activity_selrevel_plus_detail; any other binding would make it throw ClassCastException.
        return (ActivityGalreBexDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_selrevel_plus_detail, root, attachToRoot, component);
    }

    /**
     * inflate(inflater, null) resolves to the (LayoutInflater, Object) overload, the only
     * two-argument one, so the view has no parent and is not attached.
     */
    @NonNull
    public static ActivityGalreBexDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityGalreBexDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityGalreBexDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_selrevel_plus_detail, null, false, component);
    }

    /**
     * Binds a view that is already inflated instead of creating one, delegating with a null
     * component.
     */
    public static ActivityGalreBexDetailBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActivityGalreBexDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // ViewDataBinding.bind takes the component first, then the view and the layout id that
        // identifies which binding to build.
        return (ActivityGalreBexDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_selrevel_plus_detail);
    }
}
