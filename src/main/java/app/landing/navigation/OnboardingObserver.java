/*
 * Observes a boolean flag; each time it turns true, it builds and shows the welcome showcase over
 * the landing screen's activity. The showcase uses the onboard_initial layout, a translucent black
 * backdrop and enter and exit animations, and WelcomeStepListener receives the inflated view. The
 * showcase is stored on the controller, so the start, finish and reshow listeners can hide it
 * later.
 */
package app.landing.navigation;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.selrevel.R;
import com.selrevel.ui.landing.view.LandingContainer;

import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.internal.AndroidProperties;
import me.toptas.fancyshowcase.internal.Properties;

public final class OnboardingObserver implements Observer<Boolean> {
    public final LandingContainer container;

    @Override
    public final void onChanged(Boolean value) {
        // Boolean.TRUE.equals treats a null value as not true, so null and false changes do
        // nothing.
        if (Boolean.TRUE.equals(value)) {
            LandingScreen controller = container.getLandingView();
            // All resources load from the controller's activity, so the landing view must already
            // hold one when the flag fires.
            Animation enterAnimation = AnimationUtils.loadAnimation(controller.activity, R.anim.onboarding_in);
            Animation exitAnimation = AnimationUtils.loadAnimation(controller.activity, R.anim.onboarding_out);
            int color = controller.activity.getColor(R.color.transparent_black_60);
            AppCompatActivity activity = controller.activity;
            Properties properties = new Properties();
            AndroidProperties animations = new AndroidProperties();
            animations.setEnterAnimation(enterAnimation);
            animations.setExitAnimation(exitAnimation);
            properties.setCloseOnTouch(true);
            properties.setFocusAnimationEnabled(false);
            properties.setBackgroundColor(color);
            WelcomeStepListener welcomeListener = new WelcomeStepListener(controller);
            properties.setCustomViewRes(R.layout.onboard_initial);
            properties.setViewInflateListener(welcomeListener);
            // Shows the welcome showcase and keeps it on the controller
            (controller.fancyShowCaseWelcome = new FancyShowCaseView(activity, properties, animations)).show();
        }
    }

    public OnboardingObserver(LandingContainer container) {
        this.container = container;
    }
}
