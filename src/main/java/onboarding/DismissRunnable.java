/*
 * Asks the presenter's onboarding view to dismiss itself, and does nothing when the presenter
 * holds no view.
 */
package onboarding;

public class DismissRunnable implements Runnable {

    public final OnboardingPresenter explore;

    public DismissRunnable(OnboardingPresenter onboardingPresenter) {
        explore = onboardingPresenter;
    }

    @Override
    public void run() {
        final OnboardingView dismissed = explore.view;
        if (dismissed != null) {
            dismissed.dismiss();
        }
    }
}
