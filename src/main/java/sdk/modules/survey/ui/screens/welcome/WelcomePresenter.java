package sdk.modules.survey.ui.screens.welcome;

import app.ui.presenter.BasePresenter;

/** Holds the welcome page weakly, for the page to ask whether it is still there. */
public class WelcomePresenter extends BasePresenter<WelcomeView> {
    public WelcomePresenter(WelcomeView view) {
        super(view);
    }
}
