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
public final class UserCountObserver implements Observer<Integer> {
    public final LantaRenWithServiceFragment fragment;

    public final void onChanged(Integer obj) {
        boolean z;
        LantaRenWithServiceFragment lantaRenWithServiceFragment = this.fragment;
        int i = LantaRenWithServiceFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(lantaRenWithServiceFragment, "this$0");
        Number number = (Integer) obj;
        // A null count is ignored, which leaves the indicator as it was. A zero or negative count
        // hides it.
        if (number != null) {
            if (number.intValue() <= 0 || !(lantaRenWithServiceFragment.getChatroomViewModel().getInitialChatroomStatus() instanceof ChatroomStatus.Closed) || !(lantaRenWithServiceFragment.getChatroomViewModel().getInitialServiceStatus() instanceof UserStatus.Enabled)) {
                z = false;
            } else {
                z = true;
            }
            ThreadUtils.MainThreadRunnable task = z ? new ShowNewMessagesRunnable(lantaRenWithServiceFragment) : new HideNewMessagesRunnable(lantaRenWithServiceFragment);
            ThreadUtils.Companion.runOnMainThread(task);
        }
    }

    public UserCountObserver(LantaRenWithServiceFragment lantaRenWithServiceFragment) {
        this.fragment = lantaRenWithServiceFragment;
    }
}
