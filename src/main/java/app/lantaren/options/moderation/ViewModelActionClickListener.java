/*
 * Click listener on MyProfileRoomOptions that calls canNavigateBack and then asks the view model
 * to move the clicked user, identified by id from the host arguments, to the audience.
 */
package app.lantaren.options.moderation;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelActionClickListener implements View.OnClickListener {
    public final MyProfileRoomOptions host;

    public ViewModelActionClickListener(MyProfileRoomOptions host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        MyProfileRoomOptions this$0 = this.host;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.canNavigateBack();
        this$0.getViewModel().moveToAudience(this$0.getArgs().getClickedUser().getId());
    }
}
