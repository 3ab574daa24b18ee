/*
 * Lists the commands a render pipeline accepts: picture-in-picture layout and tracks, seeking,
 * colour effect and intensity, recording, photo capture and processing, volume, surface changes,
 * frame release, frame rendering and shutdown. Through FileErrorListener it also carries that
 * interface's callbacks. RenderHandler implements each of these methods by posting a message to
 * its render thread.
 */
package app.camera.control;

import com.fenriro.android.sdk.camera.CaptureMicParams;
import com.fenriro.sdk.core.params.FullImageDataParams;
import com.fenriro.sdk.core.params.PixelFormatType;
import com.fenriro.sdk.core.pip.params.PiPParamsComposition;

import app.media.FileErrorListener;
import app.ui.overlay.EmptyHolder;
import app.gl.Framebuffer;
import app.pip.PipSourceParams;

public interface RenderApi extends FileErrorListener {
	void setPiP(PiPParamsComposition p);
	void addTrack(PipSourceParams params);
	void seek(long mcs);
	void setColorEffectPath(String path);
	void reset();
	void setIntensity(float intensity);

	void startRecording(String filename, CaptureMicParams mic, float speed, boolean useHevcIfPossible);
	void takePhoto();

	void setVolume(float volume);
	void onSurfaceDestroyed();
	void release2();

	void quit();
	void processPhoto(FullImageDataParams params, PixelFormatType fmt, EmptyHolder callback);

	void releaseFrame(Framebuffer fb);

	void renderFrame(long durationUs);
	void resize(int surfaceWidth, int surfaceHeight);
}
