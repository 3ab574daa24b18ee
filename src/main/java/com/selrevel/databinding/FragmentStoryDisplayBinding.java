/*
 * Holds typed references to every identified view of the story display layout, including a nested
 * binding for an included header, and provides inflate and bind entry points for that layout. It
 * declares no variables, getters or abstract setters, so a concrete subclass only captures views,
 * and nothing here reacts to data. The static methods route through inflateInternal or the
 * inherited bind with the fragment_story_display layout id and cast the result to this type. The
 * overloads without a binding component pass null.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;
import com.selrevel.ui.edittext.CustomEditText;
import com.selrevel.utils.component.Button;
import com.selrevel.utils.storiesutils.StoriesProgressView;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class FragmentStoryDisplayBinding extends ViewDataBinding {
    /**
     * Button here is the app's own component type from its utils package, not
     * android.widget.Button, so platform Button code does not apply to these two fields.
     */
    public final Button btnSubscribe;
    public final Button btnUnLock;
    public final Guideline guidelineBottom;
    public final Guideline guidelineTop;
    /**
     * A binding object, not a view, so the header's own views are reached through its fields.
     */
    public final StoryHeaderBinding iHeader;
    public final ImageView likeIcon;
    public final LottieAnimationView lottieLove;
    public final LottieAnimationView lottieLove1;
    public final LottieAnimationView lottieLove2;
    public final LottieAnimationView lottieLove3;
    public final LottieAnimationView lottieLove4;
    public final LottieAnimationView lottieLoveMultilove;
    public final ImageView love100;
    public final ImageView love1000;
    public final RelativeLayout love1000Container;
    public final RelativeLayout love100Container;
    public final ImageView love500;
    public final RelativeLayout love500Container;
    public final LottieAnimationView loveIcon;
    /**
     * Both are typed as plain View, so callers get only View methods on them without a cast.
     */
    public final View next;
    public final View previous;
    public final TextView sendLargeButton;
    public final StoriesProgressView storiesProgressView;
    public final ConstraintLayout storiesSelfShareContainer;
    public final ConstraintLayout storiesSendMessage;
    public final TextView storiesViewersClose;
    public final RecyclerView storiesViewersRecycler;
    public final TextView storiesViewersTitle;
    public final ConstraintLayout storiesViewersView;
    public final ConstraintLayout storyContainer;
    public final AppCompatImageView storyDisplayImage;
    public final AppCompatImageView storyDisplayLoadingImage;
    /**
     * The ExoPlayer UI view, which sits next to the two AppCompatImageView fields and a separate
     * ProgressBar.
     */
    public final PlayerView storyDisplayVideo;
    public final ProgressBar storyDisplayVideoProgress;
    public final ConstraintLayout storyOverlay;
    public final ImageView storySelfShareButton;
    public final CustomEditText storySendMessage;
    public final ImageView storySendMessageButton;

    public FragmentStoryDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubscribe,
        Button btnUnLock, Guideline guidelineBottom, Guideline guidelineTop, StoryHeaderBinding iHeader,
        ImageView likeIcon, LottieAnimationView lottieLove, LottieAnimationView lottieLove1,
        LottieAnimationView lottieLove2, LottieAnimationView lottieLove3, LottieAnimationView lottieLove4,
        LottieAnimationView lottieLoveMultilove, ImageView love100, ImageView love1000,
        RelativeLayout love1000Container, RelativeLayout love100Container, ImageView love500,
        RelativeLayout love500Container, LottieAnimationView loveIcon, View next, View previous, TextView sendLargeButton,
        StoriesProgressView storiesProgressView, ConstraintLayout storiesSelfShareContainer,
        ConstraintLayout storiesSendMessage, TextView storiesViewersClose, RecyclerView storiesViewersRecycler,
        TextView storiesViewersTitle, ConstraintLayout storiesViewersView, ConstraintLayout storyContainer,
        AppCompatImageView storyDisplayImage, AppCompatImageView storyDisplayLoadingImage, PlayerView storyDisplayVideo,
        ProgressBar storyDisplayVideoProgress, ConstraintLayout storyOverlay, ImageView storySelfShareButton,
        CustomEditText storySendMessage, ImageView storySendMessageButton) {
        // Every argument is stored unchanged in the final field of the same name, so the views are
        // fixed for the lifetime of the binding. A null argument simply leaves that field null.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubscribe = btnSubscribe;
        this.btnUnLock = btnUnLock;
        this.guidelineBottom = guidelineBottom;
        this.guidelineTop = guidelineTop;
        this.iHeader = iHeader;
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
        this.next = next;
        this.previous = previous;
        this.sendLargeButton = sendLargeButton;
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
        this.storyDisplayVideo = storyDisplayVideo;
        this.storyDisplayVideoProgress = storyDisplayVideoProgress;
        this.storyOverlay = storyOverlay;
        this.storySelfShareButton = storySelfShareButton;
        this.storySendMessage = storySendMessage;
        this.storySendMessageButton = storySendMessageButton;
    }

    public static FragmentStoryDisplayBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Delegates with a null binding component. The root and attachToRoot go to inflateInternal
        // unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentStoryDisplayBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        // The layout id is fixed, so this only produces a story display binding. The cast throws
        // ClassCastException if inflateInternal returns another type.
        return ((FragmentStoryDisplayBinding)inflateInternal(inflater, R.layout.fragment_story_display, root, attachToRoot, bindingComponent));
    }

    public static FragmentStoryDisplayBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, which the two-argument form turns into attachToRoot false.
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentStoryDisplayBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // With no parent, the returned root is left detached for the caller to add.
        return ((FragmentStoryDisplayBinding)inflateInternal(inflater, R.layout.fragment_story_display, null, false, bindingComponent));
    }

    public static FragmentStoryDisplayBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentStoryDisplayBinding bind(View view, Object bindingComponent) {
        // Expects view to be the root of an inflated story display layout, and casts the result of
        // the inherited bind to this type.
        return ((FragmentStoryDisplayBinding)bind(bindingComponent, view, R.layout.fragment_story_display));
    }
}
