/*
 * Shows or hides the new-messages indicator from an Integer count. It shows only when the count is
 * positive, the stored chatroom status is Closed and the stored user status is Enabled.
 * ShowNewMessagesRunnable or HideNewMessagesRunnable is then scheduled through ThreadUtils on the
 * main thread.
 */
package app.lantaren.listeners;

import androidx.lifecycle.Observer;

import app.chatroom.model.ChatroomStatus;
import app.chatroom.model.UserStatus;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

import ly.img.android.pesdk.utils.ThreadUtils;

import kotlin.jvm.internal.Intrinsics;

public final class UserCountObserver implements Observer<Integer> {
    public final LantaRenWithServiceFragment fragment;

    public final void onChanged(Integer count) {
        boolean showNewMessages;
        LantaRenWithServiceFragment lantaRenWithServiceFragment = this.fragment;
        Intrinsics.checkNotNullParameter(lantaRenWithServiceFragment, "this$0");
        // A null count is ignored, so the indicator keeps its current state.
        if (count != null) {
            // For example, count 3 with Closed and Enabled shows the indicator, while count 0, or
            // count 3 with Open, hides it. A null status fails the instanceof test and hides it
            // too.
            if (count.intValue() <= 0 || !(lantaRenWithServiceFragment.getChatroomViewModel().getInitialChatroomStatus() instanceof ChatroomStatus.Closed) || !(lantaRenWithServiceFragment.getChatroomViewModel().getInitialServiceStatus() instanceof UserStatus.Enabled)) {
                showNewMessages = false;
            } else {
                showNewMessages = true;
            }
            ThreadUtils.MainThreadRunnable task = showNewMessages ? new ShowNewMessagesRunnable(lantaRenWithServiceFragment) : new HideNewMessagesRunnable(lantaRenWithServiceFragment);
            ThreadUtils.Companion.runOnMainThread(task);
        }
    }

    public UserCountObserver(LantaRenWithServiceFragment lantaRenWithServiceFragment) {
        this.fragment = lantaRenWithServiceFragment;
    }
}
