package app.landing.navigation;

import android.view.View;

public final class OnboardingSkipListener implements View.OnClickListener {
    public final LandingScreen controller;

    @Override
    public final void onClick(View view) {
        // Opens the discover home before calling b(true) on the step queue in fancyShow.
        controller.container.openDiscoverHome();
        controller.fancyShow.b(true);
    }

    public OnboardingSkipListener(LandingScreen controller) {
        this.controller = controller;
    }
}
