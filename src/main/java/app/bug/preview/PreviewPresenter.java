/*
 * Presenter bound to a PreviewView2 screen, with a CompositeDisposable field that this constructor
 * leaves null.
 */
package app.bug.preview;

import io.reactivex.disposables.CompositeDisposable;
import app.ui.presenter.BasePresenter;

public class PreviewPresenter extends BasePresenter {
    public CompositeDisposable disposable;

    public PreviewPresenter(PreviewView2 previewView2) {
        super(previewView2);
    }
}
