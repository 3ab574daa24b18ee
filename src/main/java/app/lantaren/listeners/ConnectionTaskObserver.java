/*
 * Switches the chatroom UI on or off from a Boolean LiveData. True schedules ShowChatroomRunnable
 * and false schedules HideChatroomRunnable. Both go through ThreadUtils.runOnMainThread, so values
 * may arrive from any thread.
 */
package app.lantaren.listeners;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

import ly.img.android.pesdk.utils.ThreadUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionTaskObserver implements Observer<Boolean> {
    public final LantaRenWithServiceFragment fragment;

    public final void onChanged(Boolean showChatroom) {
        LantaRenWithServiceFragment lantaRenWithServiceFragment = this.fragment;
        Intrinsics.checkNotNullParameter(lantaRenWithServiceFragment, "this$0");
        // Throws on a null value, so the observed LiveData must never emit null.
        Intrinsics.checkNotNullExpressionValue(showChatroom, "it");
        ThreadUtils.MainThreadRunnable task = showChatroom.booleanValue() ? new ShowChatroomRunnable(lantaRenWithServiceFragment) : new HideChatroomRunnable(lantaRenWithServiceFragment);
        ThreadUtils.Companion.runOnMainThread(task);
    }

    public ConnectionTaskObserver(LantaRenWithServiceFragment lantaRenWithServiceFragment) {
        this.fragment = lantaRenWithServiceFragment;
    }
}
