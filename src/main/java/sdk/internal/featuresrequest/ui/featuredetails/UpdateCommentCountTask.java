package sdk.internal.featuresrequest.ui.featuredetails;

/** After a comment is added, loads the feature's comments again from the server. */
public class UpdateCommentCountTask implements Runnable {
    public final FeatureDetailsPresenter presenter;
    public final long featureId;

    public UpdateCommentCountTask(FeatureDetailsPresenter presenter, long featureId) {
        this.presenter = presenter;
        this.featureId = featureId;
    }

    @Override
    public void run() {
        presenter.loadComments(featureId);
    }
}
