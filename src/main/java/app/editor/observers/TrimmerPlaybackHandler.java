package app.editor.observers;

import android.os.Handler;
import android.os.Message;

import com.fenriro.sdk.core.data.TrackData;
import com.fenriro.sdk.core.domain.VideoSourceType;
import com.fenriro.sdk.ve.domain.VideoRecordRange;
import com.fenriro.sdk.veui.ui.PlayState;
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerViewModel;
import app.export.util.EditorUtilsKt;
import app.media.util.Playback;

/**
 * Handles playback position ticks. It keeps the player in step with the current range and play
 * state, and records the new position.
 */
public final class TrimmerPlaybackHandler implements Handler.Callback {
    public final VideoTrimmerViewModel viewModel;

    public TrimmerPlaybackHandler(VideoTrimmerViewModel videoTrimmerViewModel) {
        this.viewModel = videoTrimmerViewModel;
    }

    @Override
    public final boolean handleMessage(Message message) {
        VideoTrimmerViewModel viewModel = this.viewModel;
        // arg1 carries the position inside the current range
        long position = message.arg1;
        long absolutePosition;
        // With a selected range, the absolute position is its start plus the offset, e.g. 5000 +
        // 1200 = 6200. The start is cast to int first.
        if (viewModel.isRangeSelected()) {
            VideoRecordRange selectedRange = viewModel.selectedRange;
            absolutePosition = (selectedRange != null ? (int) selectedRange.startPosition : 0) + position;
        } else {
            absolutePosition = position;
        }
        if (viewModel.isTimelineSyncEnabled()) {
            // Timeline sync and the range lookup both use the relative position, not the absolute
            // one.
            viewModel.syncTimeline(position);
        }
        int previousIndex = viewModel.currentRangeIndex;
        int index = viewModel.rangeLookup.find((int) position).index;
        viewModel.currentRangeIndex = index;
        // The player seeks only when playback has just moved into range 0 from another range.
        if (previousIndex != index && index == 0) {
            long playerPosition = VideoTrimmerViewModel.toPlayerPosition(viewModel, position, null, 2);
            viewModel.player.seekTo(playerPosition);
        }
        Long lastPosition = (Long) viewModel.positionData.d();
        long trackStart = 0L;
        // Playback wrapped around to an earlier position
        boolean restarted = absolutePosition < (lastPosition == null ? 0L : lastPosition);
        boolean playVideo = false;
        // Only a non-paused state whose current range is a video source makes the player play; in
        // every other case a playing player is paused.
        if (viewModel.playStateData.d() != PlayState.PAUSED) {
            VideoRecordRange range = viewModel.getCurrentRange();
            VideoSourceType sourceType;
            if (range != null && (sourceType = range.sourceType) != null) {
                playVideo = EditorUtilsKt.isVideo(sourceType);
            }
        }
        if (playVideo) {
            long playerPosition = VideoTrimmerViewModel.toPlayerPosition(viewModel, absolutePosition, null, 2);
            TrackData trackData = viewModel.trackData;
            if (trackData != null) {
                trackStart = trackData.startPosition;
            }
            // Playback restarts after a wrap, but only when a range is selected or there is
            // exactly one range. It also restarts whenever the player isn't playing.
            if (viewModel.isRangeSelected() && restarted || viewModel.getRanges().size() == 1 && restarted
                    || !viewModel.player.isPlaying()) {
                TrackData currentTrack = viewModel.trackData;
                boolean withTrack = currentTrack != null && currentTrack.isTrimmed();
                Playback player = viewModel.player;
                // A trimmed track restarts together with the video from the track's start
                // position.
                if (withTrack) {
                    player.playFrom(playerPosition, trackStart);
                } else {
                    player.play(true, playerPosition);
                }
            }
        } else if (viewModel.player.isPlaying()) {
            viewModel.player.pause();
        }
        // Stored after the wrap check, so the next tick is compared with this position.
        viewModel.positionData.m(absolutePosition);
        if (viewModel.isRangeSelected()) {
            viewModel.updateRangePosition(absolutePosition);
        } else {
            viewModel.updatePosition(absolutePosition);
        }
        // Returning true marks the message as handled by this callback.
        return true;
    }
}
