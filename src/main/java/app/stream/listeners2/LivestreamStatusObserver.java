/*
 * Observes livestream-ended notifications and updates the current stream's view model, player and
 * overlays according to the close reason. A notification is ignored when streamUi is null or its
 * id differs from streamUi.streamId. Each handled reason marks streamUi as "processing" or "ended"
 * and then calls fragment.refreshStreamState(). An unrecognised reason returns without changing
 * anything.
 */
package app.stream.listeners2;

import androidx.lifecycle.Observer;

import com.amazonaws.ivs.player.Player;
import com.amazonaws.ivs.player.PlayerView;
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;
import com.selrevel.refactor.stream.models.LivestreamEndedModel;

import app.anim.ViewAnimations;
import app.stream.ui.StreamUiModel;

public final class LivestreamStatusObserver implements Observer<LivestreamEndedModel> {
    public final ViewPagerStreamViewItemFragment fragment;

    public LivestreamStatusObserver(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(LivestreamEndedModel value) {
        StreamUiModel streamUi = fragment.getViewModel().streamUi;
        if (streamUi != null && value.getId() == streamUi.streamId) {
            // A switch on a String calls hashCode on it, so getCloseReason() must not return null
            // here.
            switch (value.getCloseReason()) {
                case "broadcaster": {
                    PlayerView playerView = fragment.playerView;
                    Player player = playerView != null ? playerView.getPlayer() : null;
                    Player.State state = player != null ? player.getState() : null;
                    // While the player is still PLAYING, only processingFlag is raised, and the
                    // early return skips the overlay, the state change and refreshStreamState. A
                    // missing player view or player yields a null state and falls through to the
                    // processing path.
                    if (state == Player.State.PLAYING) {
                        fragment.getViewModel().processingFlag.set(true);
                        return;
                    }
                    ViewAnimations.hide(fragment.binding.iProcessing.getRoot());
                    StreamUiModel updated = fragment.getViewModel().streamUi;
                    if (updated != null) {
                        updated.setStreamState("processing");
                    }
                    break;
                }
                case "disconnection": {
                    // The stream is stopped and the player released whatever the playback state.
                    // This reason also hides the loading overlay and raises processingFlag before
                    // releasing the player.
                    fragment.getViewModel().stopStream(false, "");
                    ViewAnimations.hide(fragment.binding.iLoading.getRoot());
                    fragment.getViewModel().processingFlag.set(true);
                    PlayerView playerView = fragment.playerView;
                    if (playerView != null) {
                        Player player = playerView.getPlayer();
                        if (player != null) {
                            player.release();
                        }
                    }
                    ViewAnimations.hide(fragment.binding.iProcessing.getRoot());
                    StreamUiModel updated = fragment.getViewModel().streamUi;
                    if (updated != null) {
                        updated.setStreamState("processing");
                    }
                    break;
                }
                case "error": {
                    // Same steps as disconnection, except the loading overlay is left alone and
                    // processingFlag is raised after the player release.
                    fragment.getViewModel().stopStream(false, "");
                    PlayerView playerView = fragment.playerView;
                    if (playerView != null) {
                        Player player = playerView.getPlayer();
                        if (player != null) {
                            player.release();
                        }
                    }
                    fragment.getViewModel().processingFlag.set(true);
                    ViewAnimations.hide(fragment.binding.iProcessing.getRoot());
                    StreamUiModel updated = fragment.getViewModel().streamUi;
                    if (updated != null) {
                        updated.setStreamState("processing");
                    }
                    break;
                }
                case "banned": {
                    // Stops and releases like the error case, then picks the final state. If the
                    // view model reports finished, or streamUi is already "processing", the state
                    // stays "processing"; otherwise streamUi becomes "ended".
                    fragment.getViewModel().stopStream(false, "");
                    PlayerView playerView = fragment.playerView;
                    if (playerView != null) {
                        Player player = playerView.getPlayer();
                        if (player != null) {
                            player.release();
                        }
                    }
                    fragment.getViewModel().processingFlag.set(true);
                    ViewAnimations.hide(fragment.binding.iProcessing.getRoot());
                    if (fragment.getViewModel().isFinished()
                            || (fragment.getViewModel().streamUi != null
                                    && "processing".equals(fragment.getViewModel().streamUi.streamState))) {
                        StreamUiModel updated = fragment.getViewModel().streamUi;
                        if (updated != null) {
                            updated.setStreamState("processing");
                        }
                    } else {
                        StreamUiModel ended;
                        if (fragment.getViewModel().isReconnecting()) {
                            ended = fragment.getViewModel().streamUi;
                        } else {
                            ended = fragment.getViewModel().streamUi;
                        }
                        if (ended != null) {
                            ended.setStreamState("ended");
                        }
                    }
                    break;
                }
                default:
                    return;
            }
            // Reached only after one of the four handled reasons breaks out of the switch; the
            // default case and the PLAYING early return both skip it.
            fragment.refreshStreamState();
        }
    }
}
