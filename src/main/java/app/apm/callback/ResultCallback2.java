/*
 * Declares one callback method that receives a list of results together with a
 * Request2.RequestCallback value.
 */
package app.apm.callback;

import java.util.List;

import app.sdk.core.network.request.Request2;

public interface ResultCallback2<T> {
    void deliver(List<T> result, Request2.RequestCallback responseCode);
}
