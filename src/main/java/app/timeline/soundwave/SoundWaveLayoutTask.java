/*
 * Starts the wave view's update at once if the view already has a finished layout; otherwise it
 * registers a SoundWaveLayoutChangeListener on the view. Either way it then requests a new layout.
 */
package app.timeline.soundwave;

import com.fenriro.android.sdk.ve.timeline.music.widget.SoundWaveView;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

public final class SoundWaveLayoutTask implements Runnable {
    public final SoundWaveView waveView;

    public SoundWaveLayoutTask(SoundWaveView soundWaveView) {
        this.waveView = soundWaveView;
    }

    @Override
    public final void run() {
        SoundWaveView soundWaveView = this.waveView;
        int mode = SoundWaveView.INITIAL_MODE;
        Intrinsics.checkNotNullParameter(soundWaveView, "this$0");
        // isLayoutRequested() is checked as well, since a view that was laid out once can still
        // have a new layout pending.
        if (ViewCompat.isLaidOut(soundWaveView) && !soundWaveView.isLayoutRequested()) {
            SoundWaveView.launchWaveUpdate(soundWaveView);
        } else {
            soundWaveView.addOnLayoutChangeListener(new SoundWaveLayoutChangeListener(soundWaveView));
        }
        soundWaveView.requestLayout();
    }
}
