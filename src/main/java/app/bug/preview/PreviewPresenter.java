package app.bug.preview;

import reactive.core.disposables.DisposableGroup;
import app.ui.presenter.BasePresenter;

/**
 * Presenter for the preview screen.
 */
public class PreviewPresenter extends BasePresenter {
    /**
     * Null until a subscription group is assigned.
     */
    public DisposableGroup disposable;

    public PreviewPresenter(PreviewView2 previewView2) {
        super(previewView2);
    }
}
