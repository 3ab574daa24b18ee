/*
 * Click listener that cancels the controller's onboarding step queue, then calls onRetry on the
 * binding's voice command model if one is set.
 */
package app.landing.navigation;

import android.view.View;

import app.landing.LandingStore;

public final class OnboardingNextListener implements View.OnClickListener {
    public final LandingScreen controller;

    @Override
    public final void onClick(View view) {
        controller.fancyShow.cancel(true);
        LandingStore.OnboardingCallback voiceCommandModel = controller.getViewDataBinding().voiceCommandModel;
        // A null model only skips the callback.
        if (voiceCommandModel != null) {
            voiceCommandModel.onRetry();
        }
    }

    public OnboardingNextListener(LandingScreen controller) {
        this.controller = controller;
    }
}
