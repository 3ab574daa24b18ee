/*
 * Presenter bound to a BitmapCallback screen, adding nothing to BasePresenter beyond its
 * constructor.
 */
package app.screenshot;

import app.ui.presenter.BasePresenter;

public class ScreenshotPresenter extends BasePresenter {

    public ScreenshotPresenter(BitmapCallback callback) {
        super(callback);
    }
}
