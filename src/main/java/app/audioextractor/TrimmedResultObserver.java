/*
 * Ends the trimmer flow when a result Uri is emitted. It wraps the trim view model's sourceUri in
 * a TrackData titled "Original Audio" with a fresh random UUID, and puts it in an intent under
 * EXTRA_RESULT_TRACK_DATA. That intent becomes the host activity's result, and then the activity
 * finishes. The emitted Uri itself is not read.
 */
package app.audioextractor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fenriro.sdk.core.data.TrackData;
import com.selrevel.refactor.misabex.audioextractor.MisabexAudioExtractorTrimmer;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import r.u.g0;

public final class TrimmedResultObserver implements g0<Uri> {
    public final MisabexAudioExtractorTrimmer trimmer;

    public TrimmedResultObserver(MisabexAudioExtractorTrimmer misabexAudioExtractorTrimmer) {
        this.trimmer = misabexAudioExtractorTrimmer;
    }

    @Override // r.u.g0
    public final void onChanged(Uri uri) {
        Activity finishingActivity;
        MisabexAudioExtractorTrimmer misabexAudioExtractorTrimmer = this.trimmer;
        int ignored = MisabexAudioExtractorTrimmer.g;
        Intrinsics.i(misabexAudioExtractorTrimmer, "this$0");
        UUID randomUUID = UUID.randomUUID();
        Intrinsics.h(randomUUID, "randomUUID()");
        // The source value is cast straight to Uri, so it must hold a Uri by the time a result is
        // emitted.
        Object sourceValue = misabexAudioExtractorTrimmer.getTrimViewModel().sourceUri.d();
        Intrinsics.f(sourceValue);
        Uri selectedSound = (Uri) sourceValue;
        TrackData trackData = new TrackData(randomUUID, "Original Audio", selectedSound, null, 0L, 0L, 56);
        Intent intent = new Intent();
        intent.putExtra("EXTRA_RESULT_TRACK_DATA", trackData);
        // Both steps are skipped when the fragment has no activity. The result is set before
        // finish so that it goes back with the finished activity.
        Activity resultActivity = misabexAudioExtractorTrimmer.getActivity();
        if (resultActivity != null) {
            resultActivity.setResult(-1, intent);
        }
        finishingActivity = misabexAudioExtractorTrimmer.getActivity();
        if (finishingActivity != null) {
            finishingActivity.finish();
        }
    }
}
