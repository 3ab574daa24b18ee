/*
 * Runnable that appends one captured raise-hand request to the bottom sheet's adapter list, then
 * redraws the whole list. The sheet and the request are fixed at construction and read only when
 * run is called. It changes the RecyclerView adapter, so it must run on the main thread.
 */
package app.lantaren.raisedhand;

import androidx.recyclerview.widget.RecyclerView;

import app.ixnenor.raisehand.actions.RaisedHandUsersAdapter;

import com.selrevel.refactor.ixnenor.raisedhandusers.RaisedHandBottomSheet;
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest;

import kotlin.jvm.internal.Intrinsics;

public final class AddRaisedHandRunnable implements Runnable {
    public final RaisedHandBottomSheet sheet;
    public final RaiseHandRequest request;

    public AddRaisedHandRunnable(RaisedHandBottomSheet raisedHandBottomSheet, RaiseHandRequest raiseHandRequest) {
        this.sheet = raisedHandBottomSheet;
        this.request = raiseHandRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RaisedHandBottomSheet raisedHandBottomSheet = this.sheet;
        RaiseHandRequest raiseHandRequest = this.request;
        Intrinsics.checkNotNullParameter(raisedHandBottomSheet, "this$0");
        Intrinsics.checkNotNullParameter(raiseHandRequest, "$rq");
        // adapter is a late-initialized field. Running before the sheet sets it throws
        // UninitializedPropertyAccessException rather than dropping the request.
        RaisedHandUsersAdapter raisedHandUsersAdapter = raisedHandBottomSheet.adapter;
        if (raisedHandUsersAdapter != null) {
            // The request is appended with no duplicate check, so adding the same request twice
            // shows it twice. Only the adapter list changes: sheet.raisedHands, which search
            // filters, is left as it is.
            raisedHandUsersAdapter.users.add(raiseHandRequest);
            RecyclerView.Adapter adapter = raisedHandBottomSheet.adapter;
            if (adapter != null) {
                // notifyDataSetChanged rebinds every row, not just the new one.
                adapter.notifyDataSetChanged();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
