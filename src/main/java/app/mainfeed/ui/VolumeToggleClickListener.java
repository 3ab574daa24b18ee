/*
 * Toggles the holder's sound on each click and posts an AudioStatusEvent carrying the new state on
 * the default EventBus.
 */
package app.mainfeed.ui;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.Intrinsics;

public final class VolumeToggleClickListener implements View.OnClickListener {
    public final /* synthetic */ BaseMisabexViewHolder fragment;

    public VolumeToggleClickListener(BaseMisabexViewHolder baseMisabexViewHolder) {
        this.fragment = baseMisabexViewHolder;

    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Player player2 = this.fragment.getPlayer();
        Float valueOf = player2 != null ? Float.valueOf(player2.getVolume()) : null;
        // Only an exact volume of 0.0 counts as muted and turns sound on; any other volume, or no
        // player at all, turns sound off. For example, volume 0.5 leads to setSoundEnabled(false)
        // and AudioStatusEvent(false).
        if (Intrinsics.areEqual(valueOf, 0.0f)) {
            this.fragment.setSoundEnabled(true);
            EventBus.getDefault().post(new AudioStatusEvent(true));
            return;
        }
        this.fragment.setSoundEnabled(false);
        EventBus.getDefault().post(new AudioStatusEvent(false));
    }
}
