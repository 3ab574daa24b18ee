package app.sdk.survey.ui.pages.thanks;

import app.ui.presenter.Screen;

/** A survey's thanks page, as its presenter sees it. */
public interface ThanksPageView extends Screen {
    String getLocalizedString(int resId);

    void showPoweredBy();

    void hidePoweredBy();
}
