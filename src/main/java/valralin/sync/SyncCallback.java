package valralin.sync;

import com.instabug.library.networkv2.RequestResponse;

import app.sdk.core.network.request.Request2;

/**
 * The outcome of one upload of the non-fatals: the server's answer, or the failure (of the
 * request, or of mapping the non-fatals before it).
 */
public interface SyncCallback extends Request2.RequestCallback<RequestResponse, Throwable> {
}
