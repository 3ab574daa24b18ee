/*
 * Reacts to each new music effect for the track-editing sheet. It shows the effect's title, places
 * the trimmer handles once, and reloads and restarts the sheet's music player when the play URI or
 * equalizer filter graph differs from the last effect seen. It then draws the waveform and stores
 * the effect on the sheet as the baseline for the next emission. Null emissions are ignored
 * entirely, so the stored effect stays as it was. The trimmer's isLayoutPending flag links the
 * steps: positions are applied only while it is false, and the player seeks from the trimmer only
 * while it is true.
 */
package app.music.editor;

import android.content.Context;
import android.util.Range;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;

import com.fenriro.android.sdk.ve.timeline.music.EditTrackBottomSheet;
import com.fenriro.android.sdk.ve.timeline.music.MusicEditorViewModel;
import com.fenriro.android.sdk.ve.timeline.music.widget.MediaTrimmerContainerView;
import com.fenriro.android.sdk.ve.timeline.music.widget.MediaTrimmerView;
import com.fenriro.android.sdk.ve.timeline.music.widget.SoundWaveView;
import com.fenriro.sdk.core.domain.SoundRawData;
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect;
import com.selrevel.R;

import java.util.Objects;

import gl.render.FilterGraphProvider;
import app.timeline.soundwave.TrimmerLayoutListener;
import kotlin.jvm.internal.Intrinsics;

public final class EditTrackObserver implements Observer {
    public EditTrackObserver(EditTrackBottomSheet editTrackBottomSheet) {
        this.sheet = editTrackBottomSheet;
    }

    public final EditTrackBottomSheet sheet;

    @Override
    public final void onChanged(Object value) {
        String previousFilterGraph;
        FilterGraphProvider filterGraphProvider;
        FilterGraphProvider filterGraphProvider2;
        EditTrackBottomSheet editTrackBottomSheet = this.sheet;
        EditorMusicEffect editorMusicEffect = (EditorMusicEffect) value;
        Intrinsics.checkNotNullParameter(editTrackBottomSheet, "this$0");
        // Starts true and becomes false on any difference in play URI or equalizer filter graph;
        // that difference is what triggers the player reload below.
        boolean isUnchanged = true;
        if (editorMusicEffect != null) {
            ((TextView) editTrackBottomSheet.findCachedView(R.id.editTrackName)).setText(editorMusicEffect.getSourceTitle());
            // Positions are pushed to the trimmer only while this flag is false. The direct path
            // below sets the flag after placing them, so later emissions leave the handles where
            // the user put them.
            if (!((MediaTrimmerContainerView) editTrackBottomSheet.findCachedView(R.id.trimmerView)).isLayoutPending) {
                long startOnSourceMs = editorMusicEffect.getStartOnSourceMs();
                // End position on the source in ms: the start plus the effect's normal-speed
                // duration.
                long normalSpeedEffectDurationMs = editorMusicEffect.getNormalSpeedEffectDurationMs() + startOnSourceMs;
                MediaTrimmerContainerView mediaTrimmerContainerView = (MediaTrimmerContainerView) editTrackBottomSheet.findCachedView(R.id.trimmerView);
                MusicEditorViewModel viewModel = editTrackBottomSheet.getViewModel();
                EditorMusicEffect selectedEffect = viewModel.getSelectedEffectData().getValue();
                // Minimum trim length as a share of the selected track; zero when the track is shorter
                float realPositionMs = (selectedEffect == null || viewModel.getMusicEditorConfig().getMinAudioDurationMs() >= selectedEffect.getSourceDurationMs()) ? 0.0F : ((float) viewModel.getMusicEditorConfig().getMinAudioDurationMs()) / ((float) selectedEffect.getSourceDurationMs());
                // Trim window as fractions of the source length. Example: start 10000 ms,
                // normal-speed duration 30000 ms and source 60000 ms give an end of 40000 ms and a
                // range of [0.1667, 0.6667]. With a 5000 ms minimum on the same source, the
                // minimum ratio above is 0.0833.
                Range<Float> range = new Range<>(Float.valueOf(((float) editorMusicEffect.getStartOnSourceMs()) / ((float) editorMusicEffect.getSourceDurationMs())), Float.valueOf(((float) normalSpeedEffectDurationMs) / ((float) editorMusicEffect.getSourceDurationMs())));
                Objects.requireNonNull(mediaTrimmerContainerView);
                Intrinsics.checkNotNullParameter(range, "progressRange");
                // If the container is already laid out with no pending layout request, the ratios
                // are applied at once. Otherwise a TrimmerLayoutListener is registered for layout
                // changes and receives the same minimum ratio and range.
                if (ViewCompat.isLaidOut(mediaTrimmerContainerView) && !mediaTrimmerContainerView.isLayoutRequested()) {
                    ((MediaTrimmerView) mediaTrimmerContainerView.findCachedView(R.id.mediaTrimmerView)).setMinRangeRatio(realPositionMs);
                    ((MediaTrimmerView) mediaTrimmerContainerView.findCachedView(R.id.mediaTrimmerView)).setTrimPositionsRatio(range);
                    mediaTrimmerContainerView.isLayoutPending = true;
                } else {
                    mediaTrimmerContainerView.addOnLayoutChangeListener(new TrimmerLayoutListener(mediaTrimmerContainerView, realPositionMs, range));
                }
            }
            EditorMusicEffect editorMusicEffect2 = editTrackBottomSheet.editorEffect;
            // isUnchanged stays true only when both Intrinsics.areEqual checks pass, on the previous and new play
            // URI and then on their equalizer filter graphs. On the first emission editorEffect is
            // null, so null is compared with the new URI.
            if (Intrinsics.areEqual(editorMusicEffect2 == null ? null : editorMusicEffect2.getPlayUri(), editorMusicEffect.getPlayUri())) {
                EditorMusicEffect editorMusicEffect3 = editTrackBottomSheet.editorEffect;
                String newFilterGraph = null;
                // A missing previous effect and a missing equalizer both yield a null graph, so
                // two effects without equalizers compare equal here.
                if (editorMusicEffect3 == null) {
                    previousFilterGraph = null;
                } else {
                    filterGraphProvider2 = editorMusicEffect3.getEqualizerEffect();
                    previousFilterGraph = filterGraphProvider2 == null ? null : filterGraphProvider2.getFilterGraph();
                }
                filterGraphProvider = editorMusicEffect.getEqualizerEffect();
                if (filterGraphProvider != null) {
                    newFilterGraph = filterGraphProvider.getFilterGraph();
                }
                if (!Intrinsics.areEqual(previousFilterGraph, newFilterGraph)) {
                    isUnchanged = false;
                }
            } else {
                isUnchanged = false;
            }
            // On a change, the player is paused, released if it still reports playing, loaded with
            // the new effect using the application context, and started again.
            if (!isUnchanged) {
                MusicEditorViewModel viewModel2 = editTrackBottomSheet.getViewModel();
                viewModel2.getEditMusicPlayer().pause();
                if (viewModel2.getEditMusicPlayer().isPlaying()) {
                    viewModel2.getEditMusicPlayer().release();
                }
                MusicPlayer musicPlayer = viewModel2.getEditMusicPlayer();
                Context applicationContext = editTrackBottomSheet.requireContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "requireContext().applicationContext");
                musicPlayer.load(applicationContext, editorMusicEffect);
                // Once the trimmer has been positioned, its current range goes to the view model.
                // The trimmer's float player position is then rounded to an integer and passed to
                // seekToPercent before playback starts.
                if (((MediaTrimmerContainerView) editTrackBottomSheet.findCachedView(R.id.trimmerView)).isLayoutPending) {
                    MediaTrimmerContainerView mediaTrimmerContainerView2 = (MediaTrimmerContainerView) editTrackBottomSheet.findCachedView(R.id.trimmerView);
                    viewModel2.onMusicRangeChanged(mediaTrimmerContainerView2.getRangePositionsProgress());
                    MediaTrimmerContainerView mediaTrimmerContainerView3 = (MediaTrimmerContainerView) editTrackBottomSheet.findCachedView(R.id.trimmerView);
                    float playerPositionProgress = mediaTrimmerContainerView3.getPlayerPositionProgress();
                    MusicPlayer musicPlayer2 = viewModel2.getEditMusicPlayer();
                    musicPlayer2.seekToPercent(Math.round(playerPositionProgress));
                }
                viewModel2.getEditMusicPlayer().start();
            }
            // The waveform spans the whole source, from 0 to its duration, and is redrawn on every
            // non-null emission that carries wave data.
            if (editorMusicEffect.getWaveData() != null) {
                MediaTrimmerContainerView mediaTrimmerContainerView4 = (MediaTrimmerContainerView) editTrackBottomSheet.findCachedView(R.id.trimmerView);
                SoundRawData waveData = editorMusicEffect.getWaveData();
                long sourceDurationMs = editorMusicEffect.getSourceDurationMs();
                SoundWaveView soundWaveView = (SoundWaveView) mediaTrimmerContainerView4.findCachedView(R.id.audioSoundWaveView);
                soundWaveView.setSoundData(waveData, 0L, sourceDurationMs, sourceDurationMs);
            }
            // Stored last, so the URI and filter-graph comparison above always sees the effect
            // from the previous emission.
            editTrackBottomSheet.editorEffect = editorMusicEffect;
        }
    }
}
