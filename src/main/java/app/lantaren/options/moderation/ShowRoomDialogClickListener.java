/*
 * Click listener on ModeratorProfileRoomOptions that sends an avatar-changed request through a
 * newly created EventBusMediatorInterfaceImp. The host is null-checked but otherwise unused.
 */
package app.lantaren.options.moderation;

import android.view.View;

import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp;

import kotlin.jvm.internal.Intrinsics;

public final class ShowRoomDialogClickListener implements View.OnClickListener {
    public final ModeratorProfileRoomOptions host;

    public ShowRoomDialogClickListener(ModeratorProfileRoomOptions host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        ModeratorProfileRoomOptions this$0 = this.host;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        new EventBusMediatorInterfaceImp().sendRequestAvatarChanged();
    }
}
