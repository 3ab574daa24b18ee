/*
 * Runnable that, when run, starts the animation on the seek bar taken from the trimmer's binding.
 * It holds nothing but the trimmer reference.
 */
package app.audioextractor;

import com.selrevel.refactor.misabex.audioextractor.MisabexAudioExtractorTrimmer;
import com.selrevel.utils.customviews.CustomAudioTrimSeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarUpdateTask implements Runnable {
    public final MisabexAudioExtractorTrimmer trimmer;

    public SeekBarUpdateTask(MisabexAudioExtractorTrimmer misabexAudioExtractorTrimmer) {
        this.trimmer = misabexAudioExtractorTrimmer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MisabexAudioExtractorTrimmer misabexAudioExtractorTrimmer = this.trimmer;
        int ignored = MisabexAudioExtractorTrimmer.g;
        Intrinsics.i(misabexAudioExtractorTrimmer, "this$0");
        CustomAudioTrimSeekBar customAudioTrimSeekBar = misabexAudioExtractorTrimmer.getBinding().seekBar;
        // A null seek bar fails the instanceof test and stays null, so startAnimation is called
        // only when the binding actually holds a bar.
        if (!(customAudioTrimSeekBar instanceof CustomAudioTrimSeekBar)) {
            customAudioTrimSeekBar = null;
        }
        if (customAudioTrimSeekBar != null) {
            customAudioTrimSeekBar.startAnimation();
        }
    }
}
