package app.plus.detail.listeners;

import a0.l.b.Intrinsics;

import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;

import r.u.Observer;

import t.q.a.c.k2;

/**
 * true sets the volume to 1 and false sets it to 0 (muted).
 */
public final class VolumeObserver implements Observer {
    public final GalreBexDetailActivity activity;

    @Override
    public final void onChanged(Object value) {
        final GalreBexDetailActivity this$0 = this.activity;
        final Boolean bool = (Boolean)value;
        GalreBexDetailActivity.Companion companion = GalreBexDetailActivity.Companion;
        Intrinsics.i(((Object)this$0), "this$0");
        k2 player = this$0.player;
        // If no player exists yet, the value is dropped, and this observer does not reapply it
        // later.
        if (player != null) {
            Intrinsics.h(bool, "it");
            player.setVolume(bool.booleanValue() ? 1f : 0f);
        }
    }

    public VolumeObserver(GalreBexDetailActivity activity) {
        this.activity = activity;
    }
}
