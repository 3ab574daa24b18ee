/*
 * Turns the trimmed audio into the activity's result. It reads the selected clip and the trimmed
 * URI from the fragment's view model and wraps them in a TrackData with a fresh random UUID. It
 * then stores the clip id as the selected soundclip in preferences, sets the result and finishes
 * the activity.
 */
package app.talvodor.trimming;

import a0.l.b.f;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fenriro.sdk.core.data.TrackData;
import com.selrevel.refactor.misabex.soundclip.trimming.TalvodorTrimmingFragment;
import com.selrevel.refactor.model.data.api.dto.misabex.SoundclipsResponse;
import com.selrevel.ui.base.ApplicationState;

import java.util.UUID;

import r.u.g0;

public final class TrimResultObserver implements g0 {
    public final TalvodorTrimmingFragment fragment;

    public TrimResultObserver(TalvodorTrimmingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TalvodorTrimmingFragment fragment = this.fragment;
        SoundclipsResponse.SoundClip clip = fragment.getViewModel().selectedClip.d();
        SoundclipsResponse.SoundClip clip2 = fragment.getViewModel().selectedClip.d();
        String id = null;
        if (clip != null) {
            id = clip.getId();
        }
        f.f(id);
        String title = clip2 == null ? null : clip2.getTitle();
        f.f(title);
        // A new random UUID is drawn for each result, so two trims of the same clip yield
        // TrackData with different ids.
        UUID randomUUID = UUID.randomUUID();
        Uri uri = (Uri) fragment.getViewModel().trimmedAudioUri.d();
        f.f(uri);
        TrackData trackData = new TrackData(randomUUID, title, uri, null, 0L, 0L, 56);
        Intent intent = new Intent();
        intent.putExtra("EXTRA_RESULT_TRACK_DATA", trackData);
        ApplicationState.getInstance().getPreferences().setSelectedSoundclipId(id);
        Activity activity = fragment.getActivity();
        // -1 is Activity.RESULT_OK; setResult and finish are each skipped when the fragment is no
        // longer attached and getActivity returns null.
        if (activity != null) {
            activity.setResult(-1, intent);
        }
        Activity activity2 = fragment.getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
    }
}
