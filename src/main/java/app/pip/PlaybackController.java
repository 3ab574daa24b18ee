/*
 * Declares a releasable picture-in-picture playback source. It is prepared with a data sink and
 * the current video time, given its items, and then asked for frames and seeked by presentation
 * time in microseconds, with volume, pause, stop and play-state controls.
 */
package app.pip;

import com.fenriro.sdk.core.pip.params.PiPParamsSourceType;

import java.util.List;

import app.audio.encode.AudioSource2;
import app.camera.controls.PipSourceParams;
import app.audio.encode.SourceDataSink;
import app.media.audio.Releasable;

public interface PlaybackController extends Releasable {
	void prepare(SourceDataSink sinks, long currentVideoTime);

	AudioSource2 getSource();
	void setItems(List<PipSourceParams> items);
	void reset();

	void setVolume(float volume);

	PictureInPictureDrawData getFrameAt(long presentation_time_us);

	void seekTo(long presentation_time_us);

	void cleanUp();

	PiPParamsSourceType getType();

	void pause();

	void stop();

	boolean isPlaying();
}
