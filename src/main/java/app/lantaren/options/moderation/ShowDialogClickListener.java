/*
 * Click listener on MyProfileRoomOptions that sends an avatar-changed request through a newly
 * created EventBusMediatorInterfaceImp. The host is null-checked but otherwise unused.
 */
package app.lantaren.options.moderation;

import android.view.View;

import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final MyProfileRoomOptions host;

    public ShowDialogClickListener(MyProfileRoomOptions host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        MyProfileRoomOptions this$0 = this.host;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        new EventBusMediatorInterfaceImp().sendRequestAvatarChanged();
    }
}
