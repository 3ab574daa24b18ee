/*
 * Reports a tap on a stage item to the StageAdapter's listener as a user selection, passing the
 * user captured at construction. The checks before it throw if either captured reference is null.
 */
package app.animation.love;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterUserClickListener implements View.OnClickListener {
    public final StageAdapter owner;
    public final AgoraUser user;

    public AdapterUserClickListener(StageAdapter stageAdapter, AgoraUser agoraUser) {
        this.owner = stageAdapter;
        this.user = agoraUser;
    }

    public final void onClick(View view) {
        StageAdapter stageAdapter = this.owner;
        AgoraUser agoraUser = this.user;
        Intrinsics.checkNotNullParameter(stageAdapter, "this$0");
        Intrinsics.checkNotNullParameter(agoraUser, "$user");
        StageAdapter.StageListener stageListener = stageAdapter.listener;
        // The listener is read at click time, so one set after binding still gets the event; with
        // none set the tap does nothing.
        if (stageListener != null) {
            stageListener.onUserSelected(agoraUser);
        }
    }
}
