/*
 * Calls refresh on the fragment's eventBusMediator each time it runs; the field is read at run
 * time, so a mediator replaced later is still used.
 */
package app.lantaren.listeners;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

public final class RefreshRunnable implements Runnable {
    public final LantaRenWithServiceFragment fragment;

    @Override
    public final void run() {
        LantaRenWithServiceFragment this$0 = this.fragment;
        a0.l.b.f.i(this$0, "this$0");
        this$0.eventBusMediator.refresh();
    }

    public RefreshRunnable(LantaRenWithServiceFragment fragment) {
        this.fragment = fragment;
    }
}
