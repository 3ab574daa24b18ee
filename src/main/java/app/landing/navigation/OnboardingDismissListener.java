/*
 * Click listener that stops the onboarding step queue stored on the controller by calling
 * cancel(true) on fancyShow.
 */
package app.landing.navigation;

import android.view.View;

public final class OnboardingDismissListener implements View.OnClickListener {
    public final LandingScreen controller;

    @Override
    public final void onClick(View view) {
        controller.fancyShow.cancel(true);
    }

    public OnboardingDismissListener(LandingScreen controller) {
        this.controller = controller;
    }
}
