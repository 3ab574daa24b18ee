/*
 * Adapts the add-comment request's network callback into calls on the presenter. Each result is
 * moved onto the main thread before the presenter touches its view.
 */
package sdk.internal.featuresrequest.network.callback;

import com.instabug.library.networkv2.RequestResponse;

import app.sdk.core.network.request.Request2;
import sdk.internal.featuresrequest.ui.addcomment.AddCommentPresenter;
import threading.BackgroundExecutor;

/** Tells the add-comment presenter, on the main thread, whether the server took the comment. */
public class AddCommentCallback implements Request2.RequestCallback<RequestResponse, Throwable> {
    public final AddCommentPresenter presenter;

    public AddCommentCallback(AddCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestResponse response) {
        // The response body is not read, so any success counts as the comment being added.
        BackgroundExecutor.runOnMainThread(presenter::onCommentAdded);
    }

    @Override
    public void onError(Throwable error) {
        BackgroundExecutor.runOnMainThread(presenter::onCommentFailed);
    }
}
