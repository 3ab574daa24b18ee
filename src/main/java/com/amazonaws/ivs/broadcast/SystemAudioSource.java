/*
 * Captures audio played by other apps through a MediaProjection as 48 kHz stereo 32-bit float PCM
 * and feeds it to the native context in handle. The constructor retains the projection, builds an
 * AudioRecord matching media, game and unknown usages, and starts a dedicated thread. That thread
 * reads buffers and passes each to appendBuffer with a running timestamp. invalidate stops the
 * loop, releases the recorder and the projection, then defers to the parent class.
 */
package com.amazonaws.ivs.broadcast;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;

import java.nio.ByteBuffer;
import java.util.concurrent.locks.ReentrantLock;

public class SystemAudioSource extends AudioSource {
	private static final int BufferCount = 3;
	private static final int SampleRate = 48000;
	private static final int ChannelCount = 2;
	/**
	 * One buffer holds 960 frames of 2 channels of 4-byte floats: 960 × 2 × 4 = 7680 bytes.
	 */
	private static final int BufferSize = 7680;
	/**
	 * 960 samples at 48000 Hz last 0.02 s, which is 20000 microseconds.
	 */
	private static final long BufferTime = 20000; // uSec
	private static final int SampleCount = 960; // per buffer

	private long pts = 0;
	private boolean running;
	private AudioRecord record;
	private MediaProjection projection;
	/**
	 * Fair, so a thread waiting in setRunning gets the lock before the record loop can take it
	 * again on its next pass.
	 */
	private final ReentrantLock runningLock = new ReentrantLock(true);

	private final Thread recordThread = new Thread(new Runnable() {
		@Override
		public void run() {
			// Reads rotate through three direct buffers, so each buffer is reused only every third
			// read.
			ByteBuffer[] buffers = new ByteBuffer[BufferCount];
			for (int i = 0; i < BufferCount; ++i) {
				buffers[i] = ByteBuffer.allocateDirect(BufferSize);
			}

			int bufferIndex = 0;
			while(true) {
				try {
					// The lock is held across the blocking read, so setRunning(false) waits until
					// the current read returns.
					runningLock.lock();
					if (!running) {
						break;
					}

					int len = record.read(buffers[bufferIndex], BufferSize, AudioRecord.READ_BLOCKING);
					if (len > 0) {
						appendBuffer(handle, buffers[bufferIndex], len, pts);
					} else if (len == AudioRecord.ERROR_DEAD_OBJECT) {
						Logging.d("AudioRecord object has completed");
						break;
					} else {
						Logging.e("Audio error " + len);
					}

					bufferIndex++;
					bufferIndex %= BufferCount;

					// Advances on every pass, failed reads included, so pts counts 20 ms steps
					// since the loop started.
					pts += BufferTime;
				} finally {
					runningLock.unlock();
				}
			}
		}
	}, "AudioRecorder Thread");

	public SystemAudioSource(MediaProjection projection, String tag, long handle) {
		super(tag, handle);
		// Retained here and released in invalidate.
		this.projection = projection.retain();

		AudioPlaybackCaptureConfiguration config = new AudioPlaybackCaptureConfiguration.Builder(projection.getProjection())
			.addMatchingUsage(AudioAttributes.USAGE_MEDIA)
			.addMatchingUsage(AudioAttributes.USAGE_GAME)
			.addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
			.build();

		record = new AudioRecord.Builder()
			.setAudioPlaybackCaptureConfig(config)
			.setBufferSizeInBytes(BufferSize)
			.setAudioFormat(new AudioFormat.Builder()
				.setEncoding(AudioFormat.ENCODING_PCM_FLOAT)
				.setSampleRate(SampleRate)
				.setChannelMask(AudioFormat.CHANNEL_IN_STEREO)
				.build())
			.build();

		AudioDevice.Format format = AudioDevice.Format.FLOAT32;
		setConfiguration(handle, 2, SampleRate, ChannelCount);
		startRecording();
	}

	private void setRunning(boolean running) {
		runningLock.lock();

		this.running = running;

		runningLock.unlock();
	}

	private void startRecording() {
		record.startRecording();
		setRunning(true);
		// running is set before the thread starts, so the thread's first check sees true.
		recordThread.start();
	}

	@Override
	public Descriptor getDescriptor() {
		Descriptor dev = super.getDescriptor();
		dev.type = Descriptor.DeviceType.SYSTEM_AUDIO;
		dev.friendlyName = "System Audio Source";
		return dev;
	}

	@Override
	public void invalidate() {
		setRunning(false);

		try {
			if (recordThread.isAlive()) {
				// Waits at most one second; the recorder is then stopped and released whether or
				// not the thread has exited.
				recordThread.join(1000);
			}
		} catch (Exception e) {
			Logging.e(e.toString());
		}

		if (record != null) {
			record.stop();
			record.release();
			record = null;
		}

		if (projection != null) {
			projection.release();
			projection = null;
		}

		super.invalidate();
	}
}
