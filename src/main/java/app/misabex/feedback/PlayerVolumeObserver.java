/*
 * Receives volume values and, for each one, registers a VolumeApplier that holds the value on the
 * item view model's hasError LiveData. The applier then sets the player volume whenever the mute
 * flag changes. The volumeApplier field keeps the current applier, so the earlier one can be
 * removed first.
 */
package app.misabex.feedback;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.misabex.item.MisabexItemFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerVolumeObserver implements Observer {
    public final MisabexItemFragment fragment;
    private VolumeApplier volumeApplier;

    public PlayerVolumeObserver(MisabexItemFragment misabexItemFragment) {
        this.fragment = misabexItemFragment;
    }

    @Override
    public final void onChanged(Object object) {
        MisabexItemFragment misabexItemFragment = this.fragment;
        Float volume = (Float) object;
        Intrinsics.checkNotNullParameter(misabexItemFragment, "this$0");
        // Each volume value replaces the previously registered observer.
        if (this.volumeApplier != null) {
            // Removing the previous applier keeps only one VolumeApplier observing hasError at a
            // time, so a stale volume cannot be applied after a newer one.
            misabexItemFragment.getItemViewModel().getHasError().removeObserver(this.volumeApplier);
        }
        this.volumeApplier = new VolumeApplier(misabexItemFragment, volume);
        // Bound to the view lifecycle, so the applier stops when the view is destroyed. LiveData
        // also delivers any existing hasError value to it as soon as it becomes active, which
        // applies the new volume at once.
        misabexItemFragment.getItemViewModel().getHasError().observe(misabexItemFragment.getViewLifecycleOwner(), this.volumeApplier);
    }
}
