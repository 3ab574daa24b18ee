package app.sdk.survey.ui.pages.thanks;

import app.ui.presenter.BasePresenter;

/** Holds the thanks page weakly, for the page to fill its texts through it. */
public class ThanksPagePresenter extends BasePresenter<ThanksPageView> {
    public ThanksPagePresenter(ThanksPageView view) {
        super(view);
    }
}
