// Stand-in for Agora RTM's ResultCallback (io.agora.rtm:rtm-sdk is not served): the answer to an asynchronous call.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
