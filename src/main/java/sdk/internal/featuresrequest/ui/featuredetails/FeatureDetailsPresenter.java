/*
 * Asks the shared service for a feature's comments and hands the parsed list to the details
 * fragment on the main thread. The fragment is held weakly, so a closed screen is not kept alive
 * by a pending request.
 */
package sdk.internal.featuresrequest.ui.featuredetails;

import com.instabug.featuresrequest.models.Comment;
import com.instabug.featuresrequest.ui.featuredetails.FeatureDetailsFragment;

import java.lang.ref.WeakReference;
import java.util.List;

import app.sdk.core.network.request.Request2;
import sdk.internal.featuresrequest.network.service.FeatureRequestsService;
import threading.BackgroundExecutor;

/** Loads a feature's comments from the server into its details screen. */
public class FeatureDetailsPresenter {
    /**
     * Checked again on the main thread, since the fragment may be gone by the time the server
     * answers.
     */
    public final WeakReference<FeatureDetailsFragment> viewRef;

    public FeatureDetailsPresenter(FeatureDetailsFragment view) {
        this.viewRef = new WeakReference<>(view);
    }

    public void loadComments(long featureId) {
        FeatureRequestsService.getInstance().getComments(featureId, new Request2.RequestCallback<List<Comment>, Throwable>() {
            @Override
            public void onSuccess(List<Comment> comments) {
                // The service answers on the network thread, so the list is posted to the main
                // thread before the fragment is touched.
                BackgroundExecutor.runOnMainThread(() -> {
                    FeatureDetailsFragment view = viewRef.get();
                    if (view != null) view.showComments(comments);
                });
            }

            // A failed load is ignored, so the screen keeps whatever it showed before.
            @Override
            public void onError(Throwable error) {
            }
        });
    }
}
