package app.timeline.soundwave;

import com.fenriro.android.sdk.ve.timeline.music.widget.SoundWaveView;

import java.util.concurrent.atomic.AtomicInteger;

import r.k.l.e0_2;

public final class SoundWaveLayoutTask implements Runnable {
    public final SoundWaveView waveView;

    public SoundWaveLayoutTask(SoundWaveView soundWaveView) {
        this.waveView = soundWaveView;
    }

    @Override
    public final void run() {
        SoundWaveView soundWaveView = this.waveView;
        int mode = SoundWaveView.INITIAL_MODE;
        a0.l.b.f.i(soundWaveView, "this$0");
        AtomicInteger generatedIdCounter = e0_2.a_4;
        // Both conditions must hold to launch the wave update now; otherwise the update waits for
        // the next layout change through SoundWaveLayoutChangeListener.
        if (e0_2.g_2.c(soundWaveView) && !soundWaveView.isLayoutRequested()) {
            SoundWaveView.launchWaveUpdate(soundWaveView);
        } else {
            soundWaveView.addOnLayoutChangeListener(new SoundWaveLayoutChangeListener(soundWaveView));
        }
        // Requested on both paths, so a deferred listener gets a layout pass.
        soundWaveView.requestLayout();
    }
}
