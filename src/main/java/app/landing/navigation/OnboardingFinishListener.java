package app.landing.navigation;

import android.view.View;

import app.landing.LandingStore;

public final class OnboardingFinishListener implements View.OnClickListener {
    public final LandingScreen controller;

    @Override
    public final void onClick(View view) {
        // Hides the welcome showcase, not fancyShow, then reports the close to
        // voiceCommandModel if the binding has one.
        controller.fancyShowCaseWelcome.hide();
        LandingStore.OnboardingCallback voiceCommandModel = controller.getViewDataBinding().voiceCommandModel;
        if (voiceCommandModel != null) {
            voiceCommandModel.onRetry();
        }
    }

    public OnboardingFinishListener(LandingScreen controller) {
        this.controller = controller;
    }
}
