/*
 * Observer on the item's mute flag that applies one fixed volume to the item fragment's ExoPlayer.
 * The volume is captured when PlayerVolumeObserver creates the applier. A TRUE flag sets volume 0,
 * and any other flag applies the captured volume.
 */
package app.misabex.feedback;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.misabex.item.MisabexItemFragment;

import com.google.android.exoplayer2.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class VolumeApplier implements Observer {
    public final MisabexItemFragment fragment;
    public final Float volume;

    public VolumeApplier(MisabexItemFragment misabexItemFragment, Float volume) {
        this.fragment = misabexItemFragment;
        this.volume = volume;
    }

    @Override
    public final void onChanged(Object object) {
        MisabexItemFragment misabexItemFragment = this.fragment;
        Float volume = this.volume;
        Boolean muted = (Boolean) object;
        Intrinsics.checkNotNullParameter(misabexItemFragment, "this$0");
        // Only Boolean.TRUE mutes. False and null both fall through to the captured volume.
        boolean isMuted = Intrinsics.areEqual(muted, Boolean.TRUE);
        ExoPlayer exoPlayer = misabexItemFragment.exoPlayer;
        float newVolume;
        if (isMuted) {
            // The player must be set in both branches, or the uninitialized-property exception is
            // thrown before any volume is applied.
            if (exoPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                throw null;
            }
            newVolume = 0.0F;
        } else {
            if (exoPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                throw null;
            }
            // When not muted, a null captured volume throws here instead of setting a volume.
            Intrinsics.checkNotNullExpressionValue(volume, "it");
            newVolume = volume;
        }
        // For example, with a captured volume of 0.7 the player gets 0.7 when not muted and 0 when
        // muted, whatever the captured value.
        exoPlayer.setVolume(newVolume);
    }
}
