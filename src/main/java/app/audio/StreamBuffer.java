/*
 * Keeps media frames in a fixed-size ring, addressed by an ever-growing index taken modulo
 * capacity. push appends at frameCount; when maxSpan is set, it can slide newer, unread frames
 * forward to insert a late frame in timestamp order. getFrame returns a frame no more than
 * delayFrames behind frameCount and records the highest sequence number read for each type, which
 * limits later insertions. While audio is known and maxSpan is set, it also holds back the newest
 * video and audio positions. parseHeader decodes an AAC audio specific config and publishes it as
 * lastFrame.
 */
package app.audio;

import android.util.Log;

import com.dorsara.libstream.MediaFrame;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class StreamBuffer {

    private static final String TAG = "StreamBuffer";

    public static class AudioConfig {
        public String codecName;
        public byte[] specificConfig;
        public byte[] extraData;
        public byte[] initData;

        @Override
        public boolean equals(Object otherObject) {
            if (this == otherObject) return true;

            if (otherObject == null || AudioConfig.class != otherObject.getClass()) return false;

            AudioConfig other = (AudioConfig)otherObject;
            // codecName must be non-null on this side, or String.equals throws; the arrays are
            // compared by content.
            return codecName.equals(other.codecName) &&
                    Arrays.equals(specificConfig, other.specificConfig) &&
                    Arrays.equals(extraData, other.extraData) &&
                    Arrays.equals(initData, other.initData);
        }
    }

    /**
     * equals compares only data, so frames with the same bytes are equal whatever their parsed
     * fields hold.
     */
    public static class Frame {

        public int objectType;
        public int sampleRate;
        public int frequencyIndex;
        public int slot;
        public byte[] data;

        @Override
        public boolean equals(Object otherObject) {
            if (this == otherObject) return true;

            if (otherObject == null || Frame.class != otherObject.getClass()) return false;

            Frame other = (Frame)otherObject;
            return Arrays.equals(data, other.data);
        }
    }

    /**
     * Each supported object type from 1 to 6 maps to itself; the lookup only serves to reject
     * other values.
     */
    public static final Map<Integer, Integer> objectTypes;
    public static final Map<Integer, Integer> sampleRates;
    static {
        // MPEG-4 audio object types and sampling frequency indexes
        Map<Integer, Integer> map = new HashMap<>();
        map.put(1, 1);
        map.put(2, 2);
        map.put(3, 3);
        map.put(4, 4);
        map.put(5, 5);
        map.put(6, 6);
        objectTypes = Collections.unmodifiableMap(map);

        map = new HashMap<>();
        map.put(0, 96000);
        map.put(1, 88200);
        map.put(2, 64000);
        map.put(3, 48000);
        map.put(4, 44100);
        map.put(5, 32000);
        map.put(6, 24000);
        map.put(7, 22050);
        map.put(8, 16000);
        map.put(9, 12000);
        map.put(10, 11025);
        map.put(11, 8000);
        map.put(12, 7350);
        sampleRates = Collections.unmodifiableMap(map);
    }

    /**
     * Count of frames pushed, which is also the next free index and the upper bound for reads.
     */
    public long frameCount = 0;
    public int delayFrames;
    public int capacity;

    /**
     * Indexes of the most recently pushed video and audio frames; push moves them forward when a
     * shift moves those frames.
     */
    public long lastVideoIndex;
    /**
     * Highest video and audio sequence numbers returned by getFrame; push never inserts at or
     * below them.
     */
    public long videoReadIndex;
    public long lastAudioIndex;
    public long audioReadIndex;
    /**
     * Zero turns off both reordering in push and holding back in getFrame.
     */
    public long maxSpan;
    public MediaFrame[] ring;

    public volatile AudioConfig config;
    /**
     * Both fields must be non-null for getFrame to treat audio as present; they are volatile so
     * that writes from the unsynchronized parseHeader are seen.
     */
    public volatile Frame lastFrame;

    // Running sum of the gaps (in seconds) between consecutive video timestamps.
    // After the first few gaps, the sum decays by a tenth on each new gap.
    public long drift = 0;
    /**
     * The value -1 means no video frame has been seen yet, so the first one only sets the
     * baseline.
     */
    public long lastSecond = -1;

    // Number of gaps added before the decay starts
    public int budget = 10;

    /**
     * Runs under push's lock; writing the slot overwrites whatever frame held the index that is
     * capacity lower.
     */
    public void store(MediaFrame frame, long index) {

        if (frame.type == MediaFrame.FrameType.VIDEO) {
            long second = frame.timestamp / 1000;
            if (lastSecond != -1 && second > lastSecond) {
                if (budget > 0) {
                    --budget;
                }
                else {
                    // Example: drift 20 becomes 18, then a gap of 1 makes 19; a drift below 10
                    // never decays.
                    drift -= drift / 10;
                }
                drift += second - lastSecond;
            }
            lastSecond = second;
        }

        frame.sequenceNumber = index;
        ring[(int)(index % capacity)] = frame;
    }

    public synchronized MediaFrame getFrame(long index) {
        MediaFrame result = null; // no data yet

        boolean hasAudio = lastFrame != null && config != null;

        // A read is refused if the index is at lastVideoIndex or lastAudioIndex and is less than
        // maxSpan behind frameCount.
        if (index < frameCount && (maxSpan == 0 || hasAudio == false ||
                frameCount - index >= maxSpan ||
                index != lastVideoIndex && index != lastAudioIndex)) {

            // Example: frameCount 100, delay 10, request 80 is moved to 90.
            if (frameCount - index > delayFrames)
                index = frameCount >= delayFrames ? frameCount - delayFrames : 0;

            // Because capacity is at least delayFrames, this index is never older than frameCount
            // minus capacity, so its slot still holds that frame or null.
            result = ring[(int)(index % capacity)];

            if (result != null) {

                switch (result.type) {

                    case VIDEO:
                        // max keeps each read mark from moving backward.
                        videoReadIndex = Math.max(videoReadIndex, result.sequenceNumber);
                        break;

                    case AUDIO:
                        audioReadIndex = Math.max(audioReadIndex, result.sequenceNumber);
                        break;
                }
            }
        }
        return result;
    }

    public synchronized void push(MediaFrame frame) {

        long index = frameCount;

        if (maxSpan > 0 && frameCount > 0) {

            // The slot is filled because at least one frame has been stored.
            long leftTs = ring[(int)((frameCount - 1) % capacity)].timestamp;

            if (leftTs > frame.timestamp) {

                // Push this frame one index back, if it's not too old.

                long maxLeft = Math.max(0, frameCount - capacity + 1);

                // Example: timestamps 100, 300, 400 at indexes 17 to 19 and a new frame at 250
                // stop the loop at index 18.
                for (index = frameCount; index > maxLeft; --index) {

                    if (ring[(int)((index - 1) % capacity)].timestamp < frame.timestamp)
                        break;
                }

                // At most maxSpan minus one frames may move, and none that a reader has already
                // received.
                boolean pushBack = frameCount - index < maxSpan &&
                        index > videoReadIndex && index > audioReadIndex;

                if (pushBack) {
                    // Walking from the newest downward moves each frame before its target slot is
                    // reused; its sequence number grows with its index.
                    for (long i = frameCount - 1; i >= index; --i) {
                        MediaFrame left = ring[(int)(i % capacity)];
                        ++left.sequenceNumber;
                        ring[(int)((i + 1) % capacity)] = left;
                    }
                    if (lastVideoIndex >= index) ++lastVideoIndex;
                    if (lastAudioIndex >= index) ++lastAudioIndex;
                }
                else {
                    // Too old, or already read, so the frame is appended out of timestamp order.
                    index = frameCount;
                }
            }
        }

        store(frame, index);
        ++frameCount;

        switch (frame.type) {

            case VIDEO:
                // After an insertion this records the inserted position, which is not the highest
                // index.
                lastVideoIndex = index;
                break;

            case AUDIO:
                lastAudioIndex = index;
                break;
        }
    }

    public StreamBuffer(int count, int delay) {

        // count or delay must be positive, since every slot lookup takes the index modulo
        // capacity.
        capacity = Math.max(count, delay);
        delayFrames = delay;
        ring = new MediaFrame[capacity];

        lastVideoIndex = 0;
        videoReadIndex = 0;
        lastAudioIndex = 0;
        audioReadIndex = 0;
        maxSpan = 0;
    }

    public void parseHeader(Frame frame) {

        // Parse the AAC audio specific config: object type, frequency index, channel configuration

        if (frame.data.length < 2) {
            Log.e(TAG, "Wrong aac header length: " + frame.data.length);
            return;
        }

        // Worked example: bytes 0x12 0x10 give object type 2, frequency index 4 (44100 Hz) and
        // channel configuration 2.
        final int objectTypeImmutable = (frame.data[0] & 0xFF & 0xF8) >> 3;
        final Integer objectTypeValue = objectTypes.get(objectTypeImmutable);
        if (objectTypeValue == null) {
            Log.e(TAG, "Unsupported aac object type: " + objectTypeImmutable);
            return;
        }

        // Four bits, split across both bytes; indexes 13 to 15 fail the lookup and return.
        final int frequencyIndexImmutable = (((frame.data[0] & 0xFF & 0x07) << 1) | (frame.data[1] & 0xFF & 0x80) >> 7);
        final Integer sampleRateValue = sampleRates.get(frequencyIndexImmutable);
        if (sampleRateValue == null) {
            Log.e(TAG, "Unsupported aac frequency");
            return;
        }

        final int channelCountImmutable = (frame.data[1] & 0xFF & 0x78) >> 3;

        if (channelCountImmutable < 1 || channelCountImmutable > 8) {
            Log.e(TAG, "Unsupported channel configuration");
            return;
        }

        // Fields are written only after every check passes, so a rejected header leaves frame and
        // lastFrame untouched.
        frame.objectType = objectTypeValue;
        frame.frequencyIndex = frequencyIndexImmutable;
        frame.sampleRate = sampleRateValue;
        frame.slot = channelCountImmutable;

        lastFrame = frame;

        Log.d(TAG, String.format("aac objectType=%d sampleRate=%d frequencyIndex=%d channelCount=%d",
                frame.objectType, frame.sampleRate, frame.frequencyIndex, frame.slot));
    }
}
