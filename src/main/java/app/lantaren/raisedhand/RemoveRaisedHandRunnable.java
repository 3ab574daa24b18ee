/*
 * Runnable that removes from the sheet's adapter list the first entry whose id matches the
 * captured request's id, then redraws the list. Matching is by getId, not by object identity, so a
 * different instance with the same id is removed. When nothing matches, the list is left alone and
 * no refresh is issued. A missing adapter throws UninitializedPropertyAccessException whether or
 * not a match would exist. Only adapter.users changes; sheet.raisedHands keeps the entry, so a
 * later search can show it again.
 */
package app.lantaren.raisedhand;

import androidx.recyclerview.widget.RecyclerView;

import app.ixnenor.raisehand.actions.RaisedHandUsersAdapter;

import com.selrevel.refactor.ixnenor.raisedhandusers.RaisedHandBottomSheet;
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveRaisedHandRunnable implements Runnable {
    public final RaisedHandBottomSheet sheet;
    public final RaiseHandRequest request;

    public RemoveRaisedHandRunnable(RaisedHandBottomSheet raisedHandBottomSheet, RaiseHandRequest raiseHandRequest) {
        this.sheet = raisedHandBottomSheet;
        this.request = raiseHandRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RaisedHandBottomSheet raisedHandBottomSheet = this.sheet;
        RaiseHandRequest raiseHandRequest = this.request;
        Intrinsics.checkNotNullParameter(raisedHandBottomSheet, "this$0");
        Intrinsics.checkNotNullParameter(raiseHandRequest, "$rq");
        RaisedHandUsersAdapter raisedHandUsersAdapter = raisedHandBottomSheet.adapter;
        Object match = null;
        if (raisedHandUsersAdapter != null) {
            Iterator it = raisedHandUsersAdapter.users.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                // The search stops at the first entry with a matching id. Any further entries with
                // the same id stay in the list.
                if (((RaiseHandRequest) next).getId() == raiseHandRequest.getId()) {
                    match = next;
                    break;
                }
            }
            RaiseHandRequest foundRequest = (RaiseHandRequest) match;
            // If no entry matches, the method returns without calling notifyDataSetChanged.
            if (foundRequest != null) {
                raisedHandUsersAdapter.users.remove(foundRequest);
                RecyclerView.Adapter adapter = raisedHandBottomSheet.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
