/*
 * Abstract binding holding final references to a screen built around Lottie animations. It covers
 * a background image, a content ConstraintLayout, a toolbar layout, six LottieAnimationView
 * fields, three panels, close and share image buttons, a message text, an action card, avatar and
 * badge images and a counter text. A subclass passes all views to the single constructor in its
 * declared order. After ViewDataBinding's constructor runs, each field is assigned from its
 * matching argument. This class sets no view state itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieControlsBinding extends ViewDataBinding {
    /**
     * Assigned in the static block, so it is read at run time rather than inlined as a constant.
     */
    public static final int DEFAULT_VALUE;

    public final ImageView backgroundImage;

    public final ConstraintLayout contentLayout;

    public final RelativeLayout toolbarLayout;

    /**
     * One of six separate LottieAnimationView fields, loading through rocket; nothing in this
     * class starts, stops or loads any of them.
     */
    public final LottieAnimationView loadingAnimation;

    public final LottieAnimationView heartAnimation;

    public final LottieAnimationView starAnimation;

    public final LottieAnimationView fireAnimation;

    public final LottieAnimationView clapAnimation;

    public final LottieAnimationView rocketAnimation;

    /**
     * The three panels are RelativeLayouts; in the constructor's arguments they are interleaved
     * with image views, so firstPanel, secondPanel and thirdPanel are not adjacent parameters.
     */
    public final RelativeLayout firstPanel;

    public final RelativeLayout secondPanel;

    public final RelativeLayout thirdPanel;

    public final ImageButton closeButton;

    public final ImageButton shareButton;

    public final TextView messageText;

    public final CardView actionCard;

    public final ImageView avatarImage;

    public final ImageView badgeImage;

    public final TextView counterText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Positional parameters include runs of one type, such as six LottieAnimationView arguments in
     * a row, so a swapped pair compiles and binds the wrong animation.
     */
    public LottieControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backgroundImage, ConstraintLayout contentLayout, RelativeLayout toolbarLayout,
        LottieAnimationView loadingAnimation, LottieAnimationView heartAnimation,
        LottieAnimationView starAnimation, LottieAnimationView fireAnimation,
        LottieAnimationView clapAnimation, LottieAnimationView rocketAnimation, ImageView imageView2,
        ImageView imageView, RelativeLayout firstPanel, RelativeLayout secondPanel,
        ImageView ptrEpisode, RelativeLayout thirdPanel, ImageButton closeButton, ImageButton shareButton,
        TextView messageText, CardView actionCard, RelativeLayout moreIcon, ImageView avatarImage,
        ImageView badgeImage, TextView counterText) {
    // ViewDataBinding's setup runs first; each final field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.contentLayout = contentLayout;
    this.toolbarLayout = toolbarLayout;
    this.loadingAnimation = loadingAnimation;
    this.heartAnimation = heartAnimation;
    this.starAnimation = starAnimation;
    this.fireAnimation = fireAnimation;
    this.clapAnimation = clapAnimation;
    this.rocketAnimation = rocketAnimation;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.closeButton = closeButton;
    this.shareButton = shareButton;
    this.messageText = messageText;
    this.actionCard = actionCard;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.counterText = counterText;
  }

}
