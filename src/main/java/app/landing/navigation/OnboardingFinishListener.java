package app.landing.navigation;

import android.view.View;

import app.landing.store.OnboardingCallback;

public final class OnboardingFinishListener implements View.OnClickListener {
    public final LandingScreen controller;

    @Override
    public final void onClick(View view) {
        // Calls d on the welcome showcase, not fancyShow, then reports the close to
        // voiceCommandModel if the binding has one.
        controller.fancyShowCaseWelcome.d();
        OnboardingCallback voiceCommandModel = controller.getViewDataBinding().voiceCommandModel;
        if (voiceCommandModel != null) {
            voiceCommandModel.onOnboardingClosed();
        }
    }

    public OnboardingFinishListener(LandingScreen controller) {
        this.controller = controller;
    }
}
