/*
 * Declares uploading an exception list, reporting results through a request callback.
 */
package app.cache.sync;

import java.util.List;

import app.sdk.core.network.request.Request2;

public interface ValraLinSync {

    void syncExceptions(List exceptions, Request2.RequestCallback callback);
}
