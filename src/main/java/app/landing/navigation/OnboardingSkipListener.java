package app.landing.navigation;

import android.view.View;

public final class OnboardingSkipListener implements View.OnClickListener {
    public final LandingScreen controller;

    @Override
    public final void onClick(View view) {
        // Opens the discover home before cancelling the step queue in fancyShow.
        controller.container.openDiscoverHome();
        controller.fancyShow.cancel(true);
    }

    public OnboardingSkipListener(LandingScreen controller) {
        this.controller = controller;
    }
}
