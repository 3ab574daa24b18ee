/*
 * Click listener on RegularUserRoomOptions that runs the host's goToProfile function. The clicked
 * view is unused and the function's result is discarded.
 */
package app.lantaren.options.moderation;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class InvokeFragmentActionClickListener implements View.OnClickListener {
    public final RegularUserRoomOptions host;

    public InvokeFragmentActionClickListener(RegularUserRoomOptions host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        RegularUserRoomOptions this$0 = this.host;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getGoToProfile().invoke();
    }
}
