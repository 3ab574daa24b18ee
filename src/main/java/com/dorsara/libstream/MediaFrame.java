/*
 * Holds one encoded audio or video frame: its presentation timestamp, type, MIME type, flags, and
 * a data buffer whose payload follows VideoEncoder.NAL_START_CODE. For video, isKeyFrame trusts
 * the codec's key-frame flag first and, for AVC only, falls back to reading the NAL header byte.
 */
package com.dorsara.libstream;

import android.media.MediaCodec;
import android.media.MediaFormat;

import app.audio.VideoEncoder;

public class MediaFrame {
    public enum FrameType {
        VIDEO,
        AUDIO
    }

    public final long timestamp;
    public final FrameType type;
    public final String mimeType;

    /**
     * Subtracts the start code length, so data is expected to begin with that prefix.
     */
    public int getPayloadSize() {
        return data.length - VideoEncoder.NAL_START_CODE.length;
    }

    public final byte [] data;

    public int flags;

    public boolean isKeyFrame() {
        if (FrameType.VIDEO != type) {
            throw new IllegalArgumentException("not applicable to audio frame");
        }

        if (MediaCodec.BUFFER_FLAG_KEY_FRAME == (flags & MediaCodec.BUFFER_FLAG_KEY_FRAME)) {
            return true;
        } else {
            if (mimeType.equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                // fallback solution - check the NAL header in the first payload byte

                int nal_ref_idc = (data[VideoEncoder.NAL_START_CODE.length] >> 5) & 0x3;
                // The header byte sits right after the start code: bits 5 to 6 hold nal_ref_idc
                // and the low 5 bits the unit type. For 0x65, ref_idc is 3 and type 5, a key
                // frame; for 0x41, type is 1, not a key frame.
                int nal_unit_type = data[VideoEncoder.NAL_START_CODE.length] & 0x1f;

                // key frame condition - non-zero nal_ref_idc and nal_unit_type == IDR picture
                if ((nal_ref_idc != 0) && (nal_unit_type == 0x5)) {
                    return true;
                }
            }
            return false;
        }
    }
    public long sequenceNumber;
    public long dts;

    /**
     * The data buffer is new and zero-filled; sequenceNumber starts at -1 as a not-yet-assigned
     * mark, and dts stays 0 until set.
     */
    public MediaFrame(long pts, MediaFrame.FrameType type, String mimeType, int dataSize) {
        this.timestamp = pts;
        this.type = type;
        this.mimeType = mimeType;
        this.sequenceNumber = -1;
        this.data = new byte[dataSize];
    }
}
