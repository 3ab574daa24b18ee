/*
 * Forwards a tap on a stage item to the owning StageAdapter's listener as an avatar click. The
 * adapter and the user are both fixed at construction, so each instance reports one bound user.
 */
package app.animation.love;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterOwnerClickListener implements View.OnClickListener {
    public final StageAdapter owner;
    public final AgoraUser user;

    public AdapterOwnerClickListener(StageAdapter stageAdapter, AgoraUser agoraUser) {
        this.owner = stageAdapter;
        this.user = agoraUser;
    }

    public final void onClick(View view) {
        StageAdapter stageAdapter = this.owner;
        AgoraUser agoraUser = this.user;
        Intrinsics.checkNotNullParameter(stageAdapter, "this$0");
        Intrinsics.checkNotNullParameter(agoraUser, "$user");
        StageAdapter.StageListener stageListener = stageAdapter.listener;
        // The listener is read at click time and may be unset; in that case the tap is dropped
        // with no effect.
        if (stageListener != null) {
            stageListener.onUserAvatarClicked(agoraUser);
        }
    }
}
