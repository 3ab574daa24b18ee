/*
 * Decides whether to show the welcome message now or later. run requires a welcome state other
 * than disabled, at least one invocation event and a context that allows onboarding.
 * showOnboarding then checks again and logs why it refuses, or else shows the message through the
 * SdkContext. Otherwise it subscribes one consumer that shows the message later and keeps that
 * subscription on the context, so only one wait is pending.
 */
package app.core;

import com.instabug.library.Feature;
import app.core.events.FloatingButtonConfigHolder;
import app.capture.util.SdkUtils;
import app.core.settings.SettingsManager;
import app.media2.CoreUtils;
import com.instabug.library.ui.onboarding.WelcomeMessage;

public class ShowOnboardingTask implements Runnable {

    public final SdkContext manager;
    @Override
    public void run() {
        WelcomeMessage.State welcomeMessageState = SettingsManager.getInstance().getWelcomeMessageState();
        if (welcomeMessageState != WelcomeMessage.State.DISABLED && FloatingButtonConfigHolder.getInstance().getInvocationEvents() != null && FloatingButtonConfigHolder.getInstance().getInvocationEvents().length > 0 && this.manager.canShowOnboarding()) {
            showOnboarding(SettingsManager.getInstance().getWelcomeMessageState());
        }
    }

    private void showOnboarding(WelcomeMessage.State welcomeMessageState) {
        // With the core feature off, nothing is shown and only an error is logged.
        if (!FeatureFlags.isFeatureEnabled(Feature.INSTABUG)) {
            CoreUtils.logError("Instabug", "Cannot show intro message while SDK is Disabled");
            return;
        }

        if (welcomeMessageState == WelcomeMessage.State.DISABLED) {
            CoreUtils.logError("Instabug", "Cannot show onboarding message while WelcomeMessageState is DISABLED");
            return;
        }

        // A null events array passes this check; only an empty array or a context that refuses
        // onboarding stops here.
        if ((FloatingButtonConfigHolder.getInstance().getInvocationEvents() != null && FloatingButtonConfigHolder.getInstance().getInvocationEvents().length == 0) || !manager.canShowOnboarding()) {
            CoreUtils.logError("Instabug", "Cannot show onboarding message while invocation event in NONE");
            return;
        }

        // Either show the message right away or wait through a single pending subscription
        if (!FeatureFlags.isReadyForOnboarding()) {
            if (manager.subscription != null) {
                return;
            }
            manager.subscription = SdkUtils.subscribeWithCallback(new WelcomeStateConsumer(this.manager, welcomeMessageState));

        } else {
            // Once the SDK is ready, the delay flag chooses between showing the message now and
            // waiting through a WelcomeDelayConsumer.
            if (!FeatureFlags.shouldDelayOnboarding()) {
                manager.showWelcomeMessage(welcomeMessageState);
                return;
            }

            if (manager.subscription != null) {
                return;
            }
            manager.subscription = SdkUtils.subscribeWithCallback(new WelcomeDelayConsumer(this.manager, welcomeMessageState));

        }

    }
    public ShowOnboardingTask(SdkContext sdkContext)
    {
        this.manager = sdkContext;
    }
}
