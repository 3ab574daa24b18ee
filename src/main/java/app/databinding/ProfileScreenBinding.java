/*
 * Abstract data-binding holder for a profile screen with a header, a bid section, a message row, a
 * footer and a Lottie animation view. A concrete subclass calls the constructor with the inflated
 * views in a fixed order. The class keeps a subset of them in final, non-null fields so callers
 * can use them directly, and it declares no binding variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ProfileScreenBinding extends ViewDataBinding {

    public static final int bindingIndex = 0;

    /**
     * backButton is a TextView, not an ImageView, so it exposes text methods.
     */
    @NonNull
    public final TextView backButton;

    @NonNull
    public final RelativeLayout bidHeader;

    @NonNull
    public final TextView bidInfoText;

    @NonNull
    public final TextView bidPrice;

    @NonNull
    public final ImageView bidProviderLogo;

    @NonNull
    public final TextView bidStatus;

    @NonNull
    public final TextView bidTitle;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RelativeLayout filterLayout;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final TextView footerText;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View headerBackground;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView headerSubtitle;

    @NonNull
    public final TextView headerTitle;

    /**
     * The ConstraintLayout passed in as mainLayout; it is stored independently of the _root view
     * given to super.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ImageView messageIcon;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView subtitleText;

    /**
     * Typed as LottieAnimationView, so that library's playback methods apply to it directly.
     */
    @NonNull
    public final LottieAnimationView video;

    @NonNull
    public final TextView viewMessageText;

    /**
     * Parameters are positional, so a subclass must pass each view in exactly this order. A view
     * given in the wrong position lands in a different field, and a type mismatch shows up only
     * when the types differ.
     */
    public ProfileScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backButton, RelativeLayout bidHeader, RelativeLayout contentContainer, ImageView bidProviderLogo, TextView bidTitle, ConstraintLayout mainLayout, ImageView profileImage, LinearLayout progressSection, TextView subtitleText, FrameLayout container, ImageView viewMessageIcon, ImageView topHeader, RelativeLayout filterLayout, RelativeLayout headerLayout, ImageView headerImage, RelativeLayout footerLayout, LottieAnimationView video, TextView headerTitle, TextView headerSubtitle, ImageView statusIcon, TextView bidStatus, View headerBackground, TextView bidInfoText, TextView bidPrice, TextView viewMessageText, ImageView messageIcon, TextView cancelText, ImageView footerIcon, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bidHeader = bidHeader;
        this.bidProviderLogo = bidProviderLogo;
        this.bidTitle = bidTitle;
        this.mainLayout = mainLayout;
        this.profileImage = profileImage;
        this.subtitleText = subtitleText;
        this.container = container;
        this.filterLayout = filterLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.video = video;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.statusIcon = statusIcon;
        this.bidStatus = bidStatus;
        this.headerBackground = headerBackground;
        this.bidInfoText = bidInfoText;
        this.bidPrice = bidPrice;
        this.viewMessageText = viewMessageText;
        this.messageIcon = messageIcon;
        this.cancelText = cancelText;
        this.footerText = footerText;
    }
}
