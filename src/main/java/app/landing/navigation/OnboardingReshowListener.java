package app.landing.navigation;

import android.view.View;

public final class OnboardingReshowListener implements View.OnClickListener {
    public final LandingScreen controller;

    @Override
    public final void onClick(View view) {
        // Hides the welcome showcase that the onboarding observer stored on the controller.
        controller.fancyShowCaseWelcome.hide();
    }

    public OnboardingReshowListener(LandingScreen controller) {
        this.controller = controller;
    }
}
