package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Abstract base for a loader view with a Lottie animation, logo and close images and three texts.
 * The constructor keeps each one as a public final field, set once from the parameter of the same
 * name.
 */
public abstract class LottieLoaderBinding extends ViewDataBinding {
    /**
     * Assigned 0 in the static block instead of at its declaration, so it is not a compile-time
     * constant and readers load it at runtime.
     */
    public static final int DEFAULT_STATE;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final ImageView logoImage;

    /**
     * The Lottie library's LottieAnimationView, the view that plays the loading animation.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView hintText;

    static {
        DEFAULT_STATE = 0;
    }

    public LottieLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout mainLayout, LinearLayoutCompat rootLayout, ImageView logoImage,
            LottieAnimationView loadingAnimation, ImageView closeImage, TextView messageText,
            RelativeLayout buttonLayout, TextView actionText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        // rootLayout is the LinearLayoutCompat parameter that follows mainLayout, not the
        // binding's root view.
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.loadingAnimation = loadingAnimation;
        this.closeImage = closeImage;
        this.messageText = messageText;
        this.actionText = actionText;
        this.hintText = hintText;
    }

}
