/*
 * Runnable that removes from the sheet's adapter list the first request belonging to a captured
 * user id, then redraws the list. It matches on getUser_id rather than the request id. For
 * example, if user 7 has two requests, one run removes only the first of them. With no match
 * nothing changes and no refresh happens. A missing adapter throws
 * UninitializedPropertyAccessException, and sheet.raisedHands is not touched.
 */
package app.lantaren.raisedhand;

import androidx.recyclerview.widget.RecyclerView;

import app.ixnenor.raisehand.actions.RaisedHandUsersAdapter;

import com.selrevel.refactor.ixnenor.raisedhandusers.RaisedHandBottomSheet;
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveUserRaisedHandRunnable implements Runnable {
    public final RaisedHandBottomSheet sheet;
    public final int userId;

    public RemoveUserRaisedHandRunnable(RaisedHandBottomSheet raisedHandBottomSheet, int userId) {
        this.sheet = raisedHandBottomSheet;
        this.userId = userId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RaisedHandBottomSheet raisedHandBottomSheet = this.sheet;
        int userId = this.userId;
        Intrinsics.checkNotNullParameter(raisedHandBottomSheet, "this$0");
        RaisedHandUsersAdapter raisedHandUsersAdapter = raisedHandBottomSheet.adapter;
        Object match = null;
        if (raisedHandUsersAdapter != null) {
            // The search runs over adapter.users, so a request hidden by the current search filter
            // is not found and stays in sheet.raisedHands.
            Iterator it = raisedHandUsersAdapter.users.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((RaiseHandRequest) next).getUser_id() == userId) {
                    match = next;
                    break;
                }
            }
            RaiseHandRequest raiseHandRequest = (RaiseHandRequest) match;
            if (raiseHandRequest != null) {
                raisedHandUsersAdapter.users.remove(raiseHandRequest);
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
