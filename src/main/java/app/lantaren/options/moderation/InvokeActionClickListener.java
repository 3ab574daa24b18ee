/*
 * Click listener on MyProfileRoomOptions that runs the host's goToProfile function. The clicked
 * view is unused and the function's result is discarded.
 */
package app.lantaren.options.moderation;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class InvokeActionClickListener implements View.OnClickListener {
    public final MyProfileRoomOptions host;

    public InvokeActionClickListener(MyProfileRoomOptions host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        MyProfileRoomOptions this$0 = this.host;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getGoToProfile().invoke();
    }
}
