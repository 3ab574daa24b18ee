/*
 * Forwards a click on a track row to the adapter's item-click function, passing the track state
 * this listener was created with. Each instance pairs one adapter with one track.
 */
package app.autocut.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AutoCutTrackClickListener implements View.OnClickListener {

    public final AutoCutMusicAdapter owner;
    public final AutoCutTrackWithState track;

    public AutoCutTrackClickListener(AutoCutMusicAdapter autoCutMusicAdapter, AutoCutTrackWithState autoCutTrackWithState) {
        this.owner = autoCutMusicAdapter;
        this.track = autoCutTrackWithState;
    }

    @Override
    public final void onClick(View view) {
        AutoCutMusicAdapter adapter = owner;
        AutoCutTrackWithState autoCutMusicTrack = track;
        // Both captured references are null-checked first, so a missing adapter or track throws
        // here instead of reaching invoke.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(autoCutMusicTrack, "$autoCutMusicTrack");
        adapter.getOnItemClicked().invoke(autoCutMusicTrack);
    }
}
