package app.mainfeed.ui;

import android.view.View;

import e0.c.a.EventBus;

import t.q.a.c.k2;

import a0.l.b.Intrinsics;

/**
 * Toggles feed sound on click and announces the new state.
 */
public final class VolumeToggleClickListener implements View.OnClickListener {
    public final /* synthetic */ BaseMisabexViewHolder fragment;

    public VolumeToggleClickListener(BaseMisabexViewHolder baseMisabexViewHolder) {
        this.fragment = baseMisabexViewHolder;

    }

    @Override
    public final void onClick(View view) {
        Intrinsics.i(this.fragment, "this$0");
        k2 player2 = this.fragment.player;
        // With no player the value is null, so the click takes the mute branch.
        Float valueOf = player2 != null ? Float.valueOf(player2.getVolume()) : null;
        // Only a volume compared against 0.0 as equal unmutes. Each branch posts an
        // AudioStatusEvent with the same flag it sets.
        if (Intrinsics.b(valueOf, 0.0f)) {
            this.fragment.setSoundEnabled(true);
            EventBus.b().g(new AudioStatusEvent(true));
            return;
        }
        this.fragment.setSoundEnabled(false);
        EventBus.b().g(new AudioStatusEvent(false));
    }
}
