/*
 * Handles a LiveData Boolean for an item's sound. TRUE forces mute: the feed volume is set to 0,
 * the muted view is shown and the pause icon is made invisible. Any other value, including null,
 * toggles sound based on the player's current volume: it updates the feed volume, swaps the pause
 * icon between off and on, and saves the choice in preferences. Every path launches
 * VolumeIconHider in the fragment's lifecycle scope. That coroutine is cancelled when the
 * fragment's lifecycle ends, and the fragment's feedViewModel, binding and exoPlayer must all be
 * set first.
 */
package app.misabex.feedback;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.selrevel.R;
import com.selrevel.refactor.misabex.feed.MisabexFeedViewModel;
import com.selrevel.refactor.misabex.item.MisabexItemFragment;
import com.selrevel.refactor.misabex.item.VolumeIconHider;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.selrevel.ui.base.ApplicationState;

import app.databinding.MisabexItemBinding;

import com.google.android.exoplayer2.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class MuteToggleObserver implements Observer {
    public final MisabexItemFragment fragment;

    public MuteToggleObserver(MisabexItemFragment misabexItemFragment) {
        this.fragment = misabexItemFragment;
    }

    @Override
    public final void onChanged(Object object) {
        MisabexItemFragment misabexItemFragment = this.fragment;
        Boolean forcedMute = (Boolean) object;
        Intrinsics.checkNotNullParameter(misabexItemFragment, "this$0");
        // Only Boolean.TRUE takes this branch, and this branch does not write the sound
        // preference.
        if (Intrinsics.areEqual(forcedMute, Boolean.TRUE)) {
            MisabexFeedViewModel feedViewModel = misabexItemFragment.feedViewModel;
            if (feedViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("feedViewModel");
                throw null;
            }
            // The forced mute goes through the feed view model rather than the player directly.
            feedViewModel.updateVolume(0.0F);
            MisabexItemBinding binding = misabexItemFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.mutedView.setVisibility(View.VISIBLE);
            binding = misabexItemFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // INVISIBLE, so the icon keeps its layout space while hidden.
            binding.pauseIcon.setVisibility(View.INVISIBLE);
            // Launched on each forced mute, so several quick values start several hider
            // coroutines.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(misabexItemFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new VolumeIconHider(misabexItemFragment).run(continuation));
        } else {
            ExoPlayer exoPlayer = misabexItemFragment.exoPlayer;
            if (exoPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                throw null;
            }
            // Toggle between silent and full volume.
            if (exoPlayer.getVolume() != 0.0F) {
                MisabexFeedViewModel feedViewModel = misabexItemFragment.feedViewModel;
                if (feedViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feedViewModel");
                    throw null;
                }
                // Muting here uses the same feed view model call as the forced branch, so both
                // paths set volume the same way.
                feedViewModel.updateVolume(0.0F);
                MisabexItemBinding binding = misabexItemFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The off icon is shown while muting, and the hider coroutine launched below
                // handles it afterwards.
                binding.pauseIcon.setImageResource(R.drawable.ic_volume_off);
                binding = misabexItemFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.pauseIcon.setVisibility(View.VISIBLE);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(misabexItemFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new VolumeIconHider(misabexItemFragment).run(continuation));
                // Saves sound as off, so the choice persists beyond this item.
                ApplicationState.getInstance().getPreferences().setMediaSoundEnabled(false);
            } else {
                MisabexFeedViewModel feedViewModel = misabexItemFragment.feedViewModel;
                if (feedViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feedViewModel");
                    throw null;
                }
                // Unmuting restores full volume 1.0, not any earlier partial level.
                feedViewModel.updateVolume(1.0F);
                MisabexItemBinding binding = misabexItemFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The on icon is shown while unmuting, mirroring the off icon in the mute branch.
                binding.pauseIcon.setImageResource(R.drawable.ic_volume_on);
                binding = misabexItemFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.pauseIcon.setVisibility(View.VISIBLE);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(misabexItemFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new VolumeIconHider(misabexItemFragment).run(continuation));
                // Saves sound as on, matching the new volume of 1.0.
                ApplicationState.getInstance().getPreferences().setMediaSoundEnabled(true);
            }
        }
    }
}
