/*
 * Reports a tap on an audience item to the AudienceAdapter's listener as a raise-hand click for
 * the user captured at construction. The Intrinsics checks throw if either captured reference is
 * null.
 */
package app.animation.love;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;
import kotlin.jvm.internal.Intrinsics;

public final class PrimaryUserClickListener implements View.OnClickListener {
    public final AudienceAdapter owner;
    public final AgoraUser user;

    public PrimaryUserClickListener(AudienceAdapter audienceAdapter, AgoraUser agoraUser) {
        this.owner = audienceAdapter;
        this.user = agoraUser;
    }

    public final void onClick(View view) {
        AudienceAdapter audienceAdapter = this.owner;
        AgoraUser agoraUser = this.user;
        Intrinsics.checkNotNullParameter(audienceAdapter, "this$0");
        Intrinsics.checkNotNullParameter(agoraUser, "$user");
        AudienceAdapter.AudienceListener audienceListener = audienceAdapter.listener;
        // The listener is read at click time; when none is set the tap is ignored.
        if (audienceListener != null) {
            audienceListener.onRaiseHandClicked(agoraUser);
        }
    }
}
