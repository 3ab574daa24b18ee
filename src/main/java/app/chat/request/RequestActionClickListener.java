/*
 * Click handler for a request row that sends the row's request id to the owning adapter's listener
 * through onAcceptRequest. The adapter and the request are fixed when the listener is created.
 */
package app.chat.request;

import android.view.View;

import app.chat.model.RequestItem;

import kotlin.jvm.internal.Intrinsics;

public final class RequestActionClickListener implements View.OnClickListener {
    public final RequestAdapter owner;
    public final RequestItem request;

    public RequestActionClickListener(RequestAdapter owner, RequestItem request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void onClick(View view) {
        RequestItem request = this.request;
        RequestAdapter owner = this.owner;
        // Only the adapter is null-checked here; a null request fails later, at getId, with
        // NullPointerException.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.getListener().onAcceptRequest(request.getId());
    }
}
