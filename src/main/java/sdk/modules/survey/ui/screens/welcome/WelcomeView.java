package sdk.modules.survey.ui.screens.welcome;

import app.ui.presenter.Screen;

/** A survey's welcome page, as its presenter sees it. */
public interface WelcomeView extends Screen {
    void showPoweredBy();

    void hidePoweredBy();
}
