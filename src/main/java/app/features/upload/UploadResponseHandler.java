/*
 * Passes one upload's network result on to the uploader's callback. A success reports the sent
 * attachment's content rather than the server response, and errors are passed on as Throwables.
 */
package app.features.upload;

import org.json.JSONException;

import app.sdk.core.network.request.Attachment;
import app.sdk.core.network.request.Request2;

public class UploadResponseHandler implements Request2.RequestCallback {

    public final LogUploader uploader;
    public final Request2 request;

    public UploadResponseHandler(LogUploader uploader, Request2 request) {
        this.uploader = uploader;
        this.request = request;
    }

    @Override
    public void onSuccess(Object response) throws JSONException {
        Attachment attachment = request.attachment;
        // If there is no attachment or no uploader callback, a success is dropped without notice.
        if (attachment != null) {
            String content = attachment.content;
            Request2.RequestCallback callback = uploader.callback;
            if (callback != null) {
                callback.onSuccess(content);
            }
        }
    }

    @Override
    public void onError(Object throwable) {
        // The argument must be a Throwable; anything else makes this cast throw
        // ClassCastException.
        Throwable error = (Throwable) throwable;
        Request2.RequestCallback callback = uploader.callback;
        if (callback != null) {
            callback.onError(error);
        }
    }
}
