/*
 * Presenter for a VersionUpdateView that adds nothing beyond binding the view in BasePresenter.
 */
package app.announcements.dialog;

import app.ui.presenter.BasePresenter;

public class VersionUpdatePresenter extends BasePresenter<VersionUpdateView> {
    public VersionUpdatePresenter(VersionUpdateView view) {
        super(view);
    }
}
