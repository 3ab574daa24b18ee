/*
 * Sets up the trim screen once a positive clip duration arrives. It configures the custom seek
 * bar's listeners, range and initial handles, then builds a new player for the selected audio,
 * attaches it to the player view, and posts a TrimPlaybackTicker on the trimmer's handler. The
 * seek bar range is in whole seconds, while the trim view model's computeHandles is given the full
 * duration.
 */
package app.audioextractor;

import android.net.Uri;

import com.selrevel.refactor.misabex.audioextractor.AudioExtractorViewModel;
import com.selrevel.refactor.misabex.audioextractor.MisabexAudioExtractorTrimmer;
import com.selrevel.refactor.misabex.audioextractor.MisabexAudioExtractorTrimmer$initSeekBar$1;
import com.selrevel.refactor.misabex.audioextractor.MisabexAudioExtractorTrimmer$initSeekBar$2;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import r.u.g0;

import t.q.a.c.a2;
import t.q.a.c.q1;

public final class TrimRangeObserver implements g0<Long> {
    public final MisabexAudioExtractorTrimmer trimmer;

    public TrimRangeObserver(MisabexAudioExtractorTrimmer misabexAudioExtractorTrimmer) {
        this.trimmer = misabexAudioExtractorTrimmer;
    }

    @Override // r.u.g0
    public final void onChanged(Long durationMillis) {
        Float rangeLimit;
        MisabexAudioExtractorTrimmer misabexAudioExtractorTrimmer = this.trimmer;
        int ignored = MisabexAudioExtractorTrimmer.g;
        Intrinsics.i(misabexAudioExtractorTrimmer, "this$0");
        // A null or non-positive duration skips all setup, leaving the seek bar and player
        // untouched.
        if (durationMillis != null && durationMillis.longValue() > 0) {
            long duration = durationMillis.longValue();
            misabexAudioExtractorTrimmer.getBinding().seekBar.setHasStopState(false);
            misabexAudioExtractorTrimmer.getBinding().seekBar.setListenerRealTime(misabexAudioExtractorTrimmer);
            misabexAudioExtractorTrimmer.getBinding().seekBar.setListenerPost(misabexAudioExtractorTrimmer);
            // Integer division drops the remainder: 95500 gives 95, and anything under 1000 gives
            // 0.
            long durationInSeconds = duration / 1000;
            Pair<Long, Long> computeHandles = misabexAudioExtractorTrimmer.getTrimViewModel().computeHandles(duration);
            // Durations up to 60 get no range limit and longer ones are capped at 60.0; for
            // example, 95 seconds passes 60.0f, while 45 passes null.
            if (durationInSeconds <= 60) {
                rangeLimit = null;
            } else {
                rangeLimit = Float.valueOf(60.0f);
            }
            misabexAudioExtractorTrimmer.getBinding().seekBar.setRange(0.0f, durationInSeconds, 1.0f, rangeLimit);
            misabexAudioExtractorTrimmer.getBinding().seekBar.setSelection(computeHandles.getFirst().longValue(), computeHandles.getSecond().longValue());
            misabexAudioExtractorTrimmer.getBinding().seekBar.setOnThumbPress(new MisabexAudioExtractorTrimmer$initSeekBar$1(misabexAudioExtractorTrimmer));
            misabexAudioExtractorTrimmer.getBinding().seekBar.setGetDuration(new MisabexAudioExtractorTrimmer$initSeekBar$2(misabexAudioExtractorTrimmer));
            q1 player = new q1.b(misabexAudioExtractorTrimmer.requireContext()).a();
            Intrinsics.h(player, "Builder(this.requireContext()).build()");
            Intrinsics.i(player, "<set-?>");
            // The player is stored on the trimmer before the getPlayer() calls below. Each
            // qualifying emission assigns a new player over any earlier one.
            misabexAudioExtractorTrimmer.player = player;
            Uri uri = ((AudioExtractorViewModel) misabexAudioExtractorTrimmer.viewModelDelegate.getValue()).selectedUri.d();
            a2 mediaItem = a2.b(Uri.parse(uri == null ? null : uri.getPath()));
            Intrinsics.h(mediaItem, "fromUri(Uri.parse(viewMo\u2026lectedMedia.value?.path))");
            misabexAudioExtractorTrimmer.getPlayer().E(mediaItem);
            misabexAudioExtractorTrimmer.getBinding().playerView.setPlayer(misabexAudioExtractorTrimmer.getPlayer());
            misabexAudioExtractorTrimmer.getPlayer().b();
            // The ticker is posted last, after the player has its media item and view.
            misabexAudioExtractorTrimmer.handler.post(new TrimPlaybackTicker(misabexAudioExtractorTrimmer));
        }
    }
}
