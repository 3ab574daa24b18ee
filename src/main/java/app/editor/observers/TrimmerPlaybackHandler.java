/*
 * Handles playback-progress messages for the trimmer, keeping the audio player, the published
 * player position and the range highlights in step with the video. Each message turns the relative
 * position in arg1 into an absolute one and records which window that position falls in. It then
 * decides whether the audio player should play or pause, and finally publishes the position and
 * refreshes the trimmer or preview ranges. The view model's currentRangeIndex and playerPosition
 * carry over between messages, so each message is judged against the one before it.
 */
package app.editor.observers;

import android.os.Handler;
import android.os.Message;

import com.fenriro.sdk.core.data.TrackData;
import com.fenriro.sdk.core.domain.VideoSourceType;
import com.fenriro.sdk.ve.domain.VideoRecordRange;
import com.fenriro.sdk.veui.ui.PlayState;
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerViewModel;
import app.media.util.Playback;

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
        if (viewModel.isTrimming()) {
            VideoRecordRange selectedRange = viewModel.getTrimRange();
            // While trimming, the trim range's start is added to the relative position, or 0 when
            // there is no trim range; e.g. playFromMs 2000 and arg1 500 give 2500.
            absolutePosition = (selectedRange != null ? (int) selectedRange.getPlayFromMs() : 0) + position;
        } else {
            absolutePosition = position;
        }
        if (viewModel.isPreviewing()) {
            // checkActiveRange is given the relative position, not the absolute one.
            viewModel.checkActiveRange(position);
        }
        // The old index is kept so that a change of window can be detected after the update below.
        int previousIndex = viewModel.currentRangeIndex;
        int index = viewModel.getThumbRequestHandler().bundleAt((int) position).getWindow();
        viewModel.currentRangeIndex = index;
        // The audio is re-seeked only on moving into window 0 from another window, not on every
        // message inside window 0.
        if (previousIndex != index && index == 0) {
            long playerPosition = viewModel.calculateAudioPosition(absolutePosition);
            viewModel.getAudioPlayer().seekTo(playerPosition);
        }
        Long lastPosition = viewModel.getPlayerPosition().getValue();
        long trackStart = 0L;
        // Playback wrapped around to an earlier position
        boolean restarted = absolutePosition < (lastPosition == null ? 0L : lastPosition);
        boolean playVideo = false;
        // Only a non-paused state whose current range is a camera clip (the music runs under the camera
        // clips alone, as calculateAudioPosition counts them) makes the player play; in every other case a
        // playing player is paused.
        if (viewModel.getPlayState().getValue() != PlayState.PAUSED) {
            VideoRecordRange range = viewModel.getCurrentRange();
            VideoSourceType sourceType;
            if (range != null && (sourceType = range.getType()) != null) {
                playVideo = sourceType == VideoSourceType.CAMERA || sourceType == VideoSourceType.CAMERA_SLIDESHOW;
            }
        }
        if (playVideo) {
            long playerPosition = viewModel.calculateAudioPosition(absolutePosition);
            TrackData trackData = viewModel.getTrackData();
            if (trackData != null) {
                trackStart = trackData.getFromMs();
            }
            // && binds tighter than ||, so the player is reset after a wrap-around while trimming
            // or with a single video range, or whenever it is not playing. Otherwise a player that
            // is already running is left alone.
            if (viewModel.isTrimming() && restarted || viewModel.videoRanges().size() == 1 && restarted
                    || !viewModel.getAudioPlayer().isPlaying()) {
                TrackData currentTrack = viewModel.getTrackData();
                boolean withTrack = currentTrack != null && currentTrack.hasEndTime();
                Playback player = viewModel.getAudioPlayer();
                // A trimmed track loops within its segment (fromMs..toMs), from the video's place in it.
                if (withTrack) {
                    player.setClipRange(trackStart, currentTrack.getToMs());
                    player.seekTo(playerPosition);
                } else {
                    // With no track end time, no clip range is set, and the computed position goes
                    // to setFade instead of seekTo.
                    player.setFade(true, playerPosition);
                }
            }
        } else if (viewModel.getAudioPlayer().isPlaying()) {
            viewModel.getAudioPlayer().pause();
        }
        // This is written only after the wrap-around test above, because that test compares
        // against the value stored by the previous message.
        viewModel.getPlayerPosition().setValue(absolutePosition);
        if (viewModel.isTrimming()) {
            viewModel.updateTrimmerRanges(absolutePosition);
        } else {
            viewModel.updatePreviewRanges(absolutePosition);
        }
        // Returning true tells the Handler that the message was handled here.
        return true;
    }
}
