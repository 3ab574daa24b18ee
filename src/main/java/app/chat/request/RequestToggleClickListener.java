/*
 * Click handler for a request row. Its action depends on whether the request is in selection mode.
 * In selection mode it flips the row's check mark and reports the change to the adapter's
 * listener; otherwise it passes the request id to onAcceptRequest. The check image's tag, which
 * holds the drawable id currently shown, is the only state read to choose the direction of the
 * toggle, and the request's selected flag is set to match it.
 */
package app.chat.request;

import android.view.View;

import com.selrevel.R;

import app.chat.model.RequestItem;

import kotlin.jvm.internal.Intrinsics;

public final class RequestToggleClickListener implements View.OnClickListener {
    public final RequestItem request;
    public final RequestAdapter.RequestViewHolder holder;
    public final RequestAdapter owner;

    public RequestToggleClickListener(RequestItem request, RequestAdapter.RequestViewHolder holder, RequestAdapter owner) {
        this.request = request;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        RequestItem request = this.request;
        RequestAdapter.RequestViewHolder holder = this.holder;
        RequestAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (request.getSelectionMode()) {
            // Any tag other than ic_request_check, including null when no tag was ever set, takes
            // the else branch and leaves the row unselected.
            if (Intrinsics.areEqual(holder.getCheckImage().getTag(), R.drawable.ic_request_check)) {
                holder.getCheckImage().setImageResource(R.drawable.ic_request_check_selected);
                holder.getCheckImage().setTag(R.drawable.ic_request_check_selected);
                request.setSelected(true);
                // Moving to the selected state reports onDeclineRequest; clearing the selection
                // below reports onOpenProfile.
                owner.getListener().onDeclineRequest(request.getId());
            } else {
                holder.getCheckImage().setImageResource(R.drawable.ic_request_check);
                holder.getCheckImage().setTag(R.drawable.ic_request_check);
                request.setSelected(false);
                owner.getListener().onOpenProfile(request.getId());
            }
        } else {
            // Outside selection mode the check image and the selected flag are neither read nor
            // changed.
            owner.getListener().onAcceptRequest(request.getId());
        }
    }
}
