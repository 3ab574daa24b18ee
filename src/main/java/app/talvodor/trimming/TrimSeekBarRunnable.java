/*
 * Starts the animation on the fragment's trim seek bar when run; the binding is read at run time,
 * not when the runnable is created.
 */
package app.talvodor.trimming;

import com.selrevel.refactor.misabex.soundclip.trimming.TalvodorTrimmingFragment;
import com.selrevel.utils.customviews.CustomAudioTrimSeekBar;

public final class TrimSeekBarRunnable implements Runnable {
    public final TalvodorTrimmingFragment fragment;

    public TrimSeekBarRunnable(TalvodorTrimmingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TalvodorTrimmingFragment fragment = this.fragment;
        CustomAudioTrimSeekBar customAudioTrimSeekBar = fragment.getBinding().trimSeekBar;
        // The instanceof test is false for null, so startAnimation is skipped when the binding
        // holds no seek bar.
        CustomAudioTrimSeekBar customAudioTrimSeekBar2 = customAudioTrimSeekBar instanceof CustomAudioTrimSeekBar ? customAudioTrimSeekBar : null;
        if (customAudioTrimSeekBar2 != null) {
            customAudioTrimSeekBar2.startAnimation();
        }
    }
}
