/*
 * Works out which invocation events the onboarding screen presents and which icon goes with each.
 * getAvailableEvents reads the configured events, pickDefaultEvent chooses one of them and
 * getIconResource maps an event to a drawable. The view is taken from the base presenter's
 * reference once, during construction.
 */
package onboarding;

import com.selrevel.R;
import com.instabug.library.invocation.InstabugInvocationEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.FeatureFlags;
import app.ui.presenter.BasePresenter;
import app.core.events.FloatingButtonConfigHolder;

public class OnboardingPresenter extends BasePresenter {

    public final OnboardingView view;


    public OnboardingPresenter(OnboardingView onboardingView) {
        super(onboardingView);
        // Captured only once here, so it stays null if the reference is empty at construction;
        // DismissRunnable checks for that.
        view = (OnboardingView) viewRef.get();
    }

    public final int getIconResource(InstabugInvocationEvent instabugInvocationEvent) {

        switch (instabugInvocationEvent) {
            case FLOATING_BUTTON:
                return R.drawable.ibg_core_ic_onboarding_floating_btn;
            case SCREENSHOT:
                return R.drawable.ibg_core_ic_onboarding_screenshot;
            case TWO_FINGER_SWIPE_LEFT:
                return R.drawable.ibg_core_ic_onboarding_swipe;
        }

        // Every other event, SHAKE included, gets the shake icon.
        return R.drawable.ibg_core_ic_onboarding_shake;
    }

    public InstabugInvocationEvent pickDefaultEvent(List invocationEventList) {

        // A single event wins outright. Otherwise the order is SHAKE, SCREENSHOT, then
        // TWO_FINGER_SWIPE_LEFT, with FLOATING_BUTTON as the fallback even for an empty list; for
        // example, [FLOATING_BUTTON, SCREENSHOT] gives SCREENSHOT.
        if (invocationEventList.size() == 1) {
            return (InstabugInvocationEvent) invocationEventList.get(0);
        }

        if (invocationEventList.contains(InstabugInvocationEvent.SHAKE)) {
            return InstabugInvocationEvent.SHAKE;
        }

        if (invocationEventList.contains(InstabugInvocationEvent.SCREENSHOT)) {
            return InstabugInvocationEvent.SCREENSHOT;
        }

        if (invocationEventList.contains(InstabugInvocationEvent.TWO_FINGER_SWIPE_LEFT)) {
            return InstabugInvocationEvent.TWO_FINGER_SWIPE_LEFT;
        }

        return InstabugInvocationEvent.FLOATING_BUTTON;
    }

    public List getAvailableEvents() {

        // No configured events gives an empty list rather than null.
        if (FloatingButtonConfigHolder.getInstance().getInvocationEvents() != null) {
            return Arrays.asList(FloatingButtonConfigHolder.getInstance().getInvocationEvents());
        }

        return new ArrayList();
    }

}
