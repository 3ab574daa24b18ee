package app.lantaren.listeners;

import androidx.lifecycle.Observer;

import app.chatroom.model.ChatroomStatus;
import app.chatroom.model.UserStatus;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

import ly.img.android.pesdk.utils.ThreadUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the new-messages indicator only for a positive count while the chatroom is Closed and the
 * user is Enabled. Otherwise it hides the indicator.
 */
public final class UserCountObserver implements Observer {
    public final LantaRenWithServiceFragment fragment;

    public final void onChanged(Object obj) {
        boolean z;
        LantaRenWithServiceFragment lantaRenWithServiceFragment = this.fragment;
        int i = LantaRenWithServiceFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(lantaRenWithServiceFragment, "this$0");
        Number number = (Integer) obj;
        // A null count is ignored, which leaves the indicator as it was. A zero or negative count
        // hides it.
        if (number != null) {
            if (number.intValue() <= 0 || !(lantaRenWithServiceFragment.getChatroomViewModel().initialStatus instanceof ChatroomStatus.Closed) || !(lantaRenWithServiceFragment.getChatroomViewModel().initialServiceStatus instanceof UserStatus.Enabled)) {
                z = false;
            } else {
                z = true;
            }
            ThreadUtils.b task = z ? new ShowNewMessagesRunnable(lantaRenWithServiceFragment) : new HideNewMessagesRunnable(lantaRenWithServiceFragment);
            ThreadUtils.Companion.g(task);
        }
    }

    public UserCountObserver(LantaRenWithServiceFragment lantaRenWithServiceFragment) {
        this.fragment = lantaRenWithServiceFragment;
    }
}
