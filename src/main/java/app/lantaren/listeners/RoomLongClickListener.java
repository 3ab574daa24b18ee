/*
 * On a long press, dismisses the fragment's loading dialog and then resets its eventBusMediator.
 */
package app.lantaren.listeners;

import android.view.View;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

public final class RoomLongClickListener implements View.OnLongClickListener {
    public final LantaRenWithServiceFragment fragment;

    @Override
    public final boolean onLongClick(View view) {
        LantaRenWithServiceFragment this$0 = this.fragment;
        a0.l.b.f.i(this$0, "this$0");
        this$0.dismissLoadingDialog();
        this$0.eventBusMediator.reset();
        // Returning true consumes the long click, so no regular click follows it.
        return true;
    }

    public RoomLongClickListener(LantaRenWithServiceFragment fragment) {
        this.fragment = fragment;
    }
}
