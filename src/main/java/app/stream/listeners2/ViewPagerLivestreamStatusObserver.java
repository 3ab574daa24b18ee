/*
 * Asks the fragment's ViewModel for a fresh livestream status whenever the observed flag says live
 * but the IVS player is not playing.
 */
package app.stream.listeners2;

import com.amazonaws.ivs.player.Player;
import com.amazonaws.ivs.player.PlayerView;
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;
import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel;

import androidx.lifecycle.Observer;

/**
 * When the livestream is reported as live and the player is not already playing,
 * asks the ViewModel to fetch the livestream status.
 */
public final class ViewPagerLivestreamStatusObserver implements Observer<Boolean> {

    public final ViewPagerStreamViewItemFragment fragment;

    public ViewPagerLivestreamStatusObserver(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean isLive) {
        PlayerView playerView;

        // Unboxing a null flag throws NullPointerException, and false does nothing.
        if (isLive) {
            playerView = fragment.playerView;
            Player player;
            Player.State state;
            if (playerView != null && (player = playerView.getPlayer()) != null) {
                state = player.getState();
            } else {
                // With no view or no player the state is null, which differs from PLAYING, so a
                // fragment without a player still fetches the status. Example: live with state
                // IDLE or null calls getLivestreamStatus, while live with PLAYING makes no call.
                state = null;
            }
            if (state != Player.State.PLAYING) {
                ViewPagerStreamViewItemViewModel viewModel = fragment.getViewModel();
                viewModel.getLivestreamStatus();
            }
        }
    }
}
