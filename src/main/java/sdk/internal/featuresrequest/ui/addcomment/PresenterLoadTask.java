package sdk.internal.featuresrequest.ui.addcomment;

/** Loads the add-comment presenter's data off the main thread. */
public class PresenterLoadTask implements Runnable {
    public final AddCommentPresenter presenter;

    public PresenterLoadTask(AddCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.load();
    }
}
