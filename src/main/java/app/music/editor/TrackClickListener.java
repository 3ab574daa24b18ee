/*
 * Handles clicks on equalizer effect items. The clicked view's tag is read, and if it holds
 * EqualizerEffectData, the owning adapter's checked-effect callback receives it; views with any
 * other tag, or none, are ignored.
 */
package app.music.editor;

import android.view.View;

import app.effect.equalizer.EqualizerEffectData;
import kotlin.jvm.internal.Intrinsics;

public final class TrackClickListener implements View.OnClickListener {
    public TrackClickListener(EqualizerEffectAdapter equalizerEffectAdapter) {
        this.owner = equalizerEffectAdapter;
    }

    public final EqualizerEffectAdapter owner;

    @Override
    public final void onClick(View view) {
        EqualizerEffectAdapter equalizerEffectAdapter = this.owner;
        Intrinsics.checkNotNullParameter(equalizerEffectAdapter, "this$0");
        EqualizerEffectData equalizerEffectData = null;
        Object tag = view.getTag();
        if (tag instanceof EqualizerEffectData) {
            equalizerEffectData = (EqualizerEffectData) tag;
        }
        if (equalizerEffectData != null) {
            // Skipped only when the effect is both checked and uncheckable. A checked effect that
            // is not uncheckable, or any unchecked effect, still fires the callback.
            if (!equalizerEffectData.getEffect().getChecked() || !equalizerEffectData.getEffect().getUncheckable()) {
                equalizerEffectAdapter.getOnCheckedEffectCallback().invoke(equalizerEffectData);
            }
        }
    }
}
