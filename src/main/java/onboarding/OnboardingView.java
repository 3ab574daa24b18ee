/*
 * Contract the onboarding screen implements so a presenter can move between steps, set the events
 * to show and close the screen.
 */
package onboarding;

import java.util.List;

import app.ui.presenter.Screen;

public interface OnboardingView extends Screen {

    String getStepTitle(int position);

    void showNextStep();

    void showPreviousStep();

    void showWelcome();

    void setInvocationEvents(List invocationEvents);

    void dismiss();
}
