package app.landing.navigation;

import android.view.View;

public final class OnboardingReshowListener implements View.OnClickListener {
    public final OnboardingController controller;

    @Override
    public final void onClick(View view) {
        // Calls d on the welcome showcase that the onboarding observer stored on the controller.
        controller.fancyShowCaseWelcome.d();
    }

    public OnboardingReshowListener(OnboardingController controller) {
        this.controller = controller;
    }
}
