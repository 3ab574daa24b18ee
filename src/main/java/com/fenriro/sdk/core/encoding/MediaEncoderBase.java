/*
 * Shares output-draining logic among encoders that feed one MuxerWrapper. drain dequeues encoded
 * buffers. On the single format change it adds a track, and the encoder that brings the track
 * count to the expected total starts the muxers and wakes the others. It then signals the SyncGate
 * and writes each sample to its track. close stops and releases the codec, and also the muxer once
 * this encoder has added a track; subclasses supply isVideo and the codec.
 */
package com.fenriro.sdk.core.encoding;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.nio.ByteBuffer;

import app.audio.encode.MuxerWrapper;
import app.audio.encode.sync.SyncGate;

public abstract class MediaEncoderBase implements AutoCloseable {
	private static final String TAG = "MediaEncoder";

	public final SyncGate listener;
	public final MuxerWrapper muxer;
	public MediaCodec codec;

	public final MediaCodec.BufferInfo bufferInfo;
	/**
	 * Stays -1 until drain handles the output format change and adds this encoder's track.
	 */
	public int trackIndex = -1;
	public boolean formatChanged;

	/**
	 * startTimeUs is the first positive timestamp seen; lastPresentationTimeUs is the largest seen
	 * so far.
	 */
	public boolean awaitingStartTime = true;
	public long lastPresentationTimeUs;
	public long startTimeUs;

	public MediaEncoderBase(MuxerWrapper muxer, SyncGate listener) {
		this.muxer = muxer;
		this.listener = listener;

		bufferInfo = new MediaCodec.BufferInfo();
	}

	@Override
	public void close() {
		Log.d(TAG, "close");
		MediaCodec codec = this.codec;
		if (codec != null) {
			codec.stop();
			codec.release();
			// Clearing the field makes a second close skip the codec.
			this.codec = null;
		}
		if (formatChanged) {
			try {
				muxer.release();
			} catch (IllegalStateException e) {
				Log.w(TAG, "Cannot close", e);
			}
		}
	}

	public enum DrainMode {
		END_OF_STREAM,
		SINGLE_FRAME,
		MULTIPLE_FRAMES;
	}

	public boolean drain(DrainMode mode) {
		String type = isVideo() ? "video" : "audio";
		Log.d(TAG, "Drain encoder. Type = " + type + ", mode " + mode);
		// For video, end of input is signalled on the codec itself before draining starts.
		if (mode == DrainMode.END_OF_STREAM && isVideo()) {
			codec.signalEndOfInputStream();
		}
		try_loop:
		while (true) {
			int index;
			try {
				// A timeout of 0 makes the dequeue return at once instead of blocking.
				index = codec.dequeueOutputBuffer(bufferInfo, 0);
			} catch (IllegalStateException e) {
				Log.e(TAG, "Exception while dequeueOutputBuffer", e);
				codec.reset();
				return false;
			}

			if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
				// In END_OF_STREAM mode the loop keeps polling until a buffer flagged end of
				// stream arrives.
				if (mode != DrainMode.END_OF_STREAM) {
					return true;
				}
			} else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
				if (formatChanged) {
					throw new IllegalStateException("format changed twice");
				}
				MediaFormat format = codec.getOutputFormat();
				boolean isAudio = !isVideo();
				int addedTrack;
				synchronized (muxer) {
					Log.d(TAG, "Muxer. Add track. isAudio = " + isAudio + ", format = " + format);
					if (muxer.started) {
						throw new IllegalStateException("Muxer already started");
					}
					// Every track, audio included, is added to videoMuxer. An audio track is also
					// recorded as audioTrackIndex and, when audioMuxer exists, added there too.
					addedTrack = muxer.videoMuxer.addTrack(format);
					if (isAudio) {
						muxer.audioTrackIndex = addedTrack;
						MediaMuxer audioMuxer = muxer.audioMuxer;
						if (audioMuxer != null) {
							audioMuxer.addTrack(format);
						}
					}
				}
				trackIndex = addedTrack;

				// The muxer starts once every expected track has been added
				boolean started;
				synchronized (muxer) {
					Log.d(TAG, "Muxer. start");
					int startedCount = ++muxer.activeTracks;
					int expectedCount = muxer.trackCount;
					// With trackCount 2, the first encoder sees a count of 1 and waits, and the
					// second sees 2, starts the muxers and calls notifyAll. A trackCount of 0
					// never starts them.
					if (expectedCount > 0 && startedCount == expectedCount) {
						muxer.videoMuxer.start();
						MediaMuxer audioMuxer = muxer.audioMuxer;
						if (audioMuxer != null) {
							audioMuxer.start();
						}
						muxer.started = true;
						muxer.notifyAll();
					}
					started = muxer.started;
				}
				if (!started) {
					// Wait until the other encoders have added their tracks
					synchronized (muxer) {
						while (true) {
							if (muxer.started || muxer.error) {
								break;
							}
							try {
								// The 100 ms timed wait rechecks started and error, so a missed
								// notify or a muxer error cannot block forever. An interrupt is
								// only logged and the wait continues.
								muxer.wait(100L);
							} catch (InterruptedException e) {
								Log.w(TAG, "Cannot drain encoder", e);
							}
						}
					}
				}

				if (listener != null) {
					listener.signal();
				}
				formatChanged = true;
			} else if (index >= 0) {
				// A timestamp of 0 is not taken as the start time; the first positive one is.
				if (awaitingStartTime && bufferInfo.presentationTimeUs > 0) {
					awaitingStartTime = false;
					startTimeUs = bufferInfo.presentationTimeUs;
				}
				lastPresentationTimeUs = Math.max(lastPresentationTimeUs,
					bufferInfo.presentationTimeUs);

				ByteBuffer encodedData;
				encodedData = codec.getOutputBuffer(index);

				if (encodedData == null) {
					throw new IllegalArgumentException("Index " + index + " is not a dequeued " +
						"output bufferor the codec is configured with an output surface");
				}

				if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
					// Codec-config data already travels in the format passed to addTrack, so it is
					// not written as a sample.
					bufferInfo.size = 0;
				}

				if (bufferInfo.size != 0) {
					if (!formatChanged) {
						throw new IllegalStateException("muxer hasn't started");
					}

					// With an offset of 0 the buffer is written as returned; otherwise position
					// and limit are narrowed to the valid bytes.
					if (bufferInfo.offset > 0) {
						encodedData.position(bufferInfo.offset);
						encodedData.limit(bufferInfo.offset + bufferInfo.size);
					}

					if (!muxer.writeSampleData(trackIndex, type, encodedData, bufferInfo)) {
						// The output buffer is still handed back to the codec before drain reports
						// the write failure.
						codec.releaseOutputBuffer(index, false);
						return false;
					}
				}

				codec.releaseOutputBuffer(index, false);

				// SINGLE_FRAME stops after one dequeued buffer, while MULTIPLE_FRAMES continues
				// until the codec has nothing ready or end of stream.
				if ((mode == DrainMode.SINGLE_FRAME)
					|| (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
					break try_loop;
				}
			}
		}
		return true;
	}

	public abstract boolean isVideo();
}
