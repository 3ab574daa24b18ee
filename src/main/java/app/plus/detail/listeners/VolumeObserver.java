/*
 * Applies the sound-on flag to the activity's current player: volume 1 when true and 0 when false.
 * It does nothing while no player has been stored on the activity.
 */
package app.plus.detail.listeners;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;
import com.google.android.exoplayer2.ExoPlayer;

public final class VolumeObserver implements Observer<Boolean> {
    public final GalreBexDetailActivity activity;

    @Override
    public final void onChanged(Boolean soundOn) {
        ExoPlayer player = activity.getPlayerSource();
        if (player != null) {
            player.setVolume(soundOn ? 1f : 0f);
        }
    }

    public VolumeObserver(GalreBexDetailActivity activity) {
        this.activity = activity;
    }
}
