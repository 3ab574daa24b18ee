/*
 * Builds MediaFormat settings for video encoding and derives bitrates and audio durations.
 * selectFormat maps its flags to a CodecConfiguration and from that to an ordered list of
 * CodecType candidates. It logs the capabilities of each encoder for the relevant MIME types, then
 * returns the first candidate format for which MediaCodecList finds an encoder, or a baseline
 * fallback. createVideoFormat fills in size, surface input, 30 fps, the bitrate from
 * computeBitrate, optional profile and level, and the key-frame interval.
 */
package app.media.audio;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.fenriro.sdk.core.VideoResolution;
import com.fenriro.sdk.core.media.CodecConfiguration;
import com.fenriro.sdk.core.media.CodecType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingParams {

    /**
     * Rounds toward zero to a multiple of 4: 10 becomes 8 and -5 becomes -4, because Java's %
     * keeps the sign of v.
     */
    public static long alignToFour(long v) {
        return v - (v % 4);
    }

    /**
     * When true30fps is false, preferHevc is ignored and BASELINE is used.
     */
    public static MediaFormat selectFormat(Size size, boolean preferHevc, float speed, boolean useFormula, boolean true30fps) {
        CodecConfiguration codec;
        if (true30fps) {
            codec = preferHevc ? CodecConfiguration.HEVC : CodecConfiguration.AVC_PROFILES;
        } else {
            codec = CodecConfiguration.BASELINE;
        }

        Log.d("RecordingParams", "Preferred codec configuration = " + codec.name());

        // candidates are chosen by the declaration order of CodecConfiguration
        CodecType[] candidates;
        // Each case depends on the declaration order of CodecConfiguration constants, so
        // reordering them changes the candidate list each one gets. Ordinal 0 tries every
        // CodecType, ordinal 1 all but H265_MAIN, and ordinal 2 only the fallback.
        switch (codec.ordinal()) {
            case 0:
                candidates = CodecType.values();
                break;
            case 1:
                // minus keeps the remaining values in their declared order.
                candidates = kotlin.collections.CollectionsKt.minus(
                        kotlin.collections.ArraysKt.toList(CodecType.values()),
                        CodecType.H265_MAIN
                ).toArray(new CodecType[0]);
                break;
            case 2:
                candidates = new CodecType[]{CodecType.H264_BASELINE_FALLBACK};
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        MediaCodecList codecList = new MediaCodecList(MediaCodecList.ALL_CODECS);

        String[] mimeTypes;
        // mimeTypes only drives the capability logging below, not the encoder choice.
        switch (codec) {
            case HEVC:
                mimeTypes = new String[]{MediaFormat.MIMETYPE_VIDEO_HEVC, MediaFormat.MIMETYPE_VIDEO_AVC};
                break;
            default:
                mimeTypes = new String[]{MediaFormat.MIMETYPE_VIDEO_AVC};
        }

        MediaCodecInfo[] mediaCodecInfoArray = codecList.getCodecInfos();

        // log encoder info
        if (mediaCodecInfoArray == null || mediaCodecInfoArray.length == 0) {
            Log.w("MediaUtils", "No supported media codecs!");
        } else {
            for (int index = 0; index < mediaCodecInfoArray.length; ++index) {
                MediaCodecInfo mediaCodecInfo = mediaCodecInfoArray[index];
                // Decoders are skipped; only encoders are logged.
                if (mediaCodecInfo.isEncoder()) {
                    for (int j = 0; j < mimeTypes.length; ++j) {
                        String mimeType = mimeTypes[j];
                        Intrinsics.checkNotNullParameter(mediaCodecInfo, "mediaCodec");
                        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
                        String message = "[" + index + "] mime = " + mimeType + "; ";
                        try {
                            // getCapabilitiesForType throws IllegalArgumentException when the
                            // codec lacks the type, and the catch logs that as unsupported.
                            MediaCodecInfo.CodecCapabilities caps = mediaCodecInfo.getCapabilitiesForType(mimeType);
                            Intrinsics.checkNotNullExpressionValue(caps.profileLevels, "caps.profileLevels");
                            List<String> profilesList = new ArrayList<>(caps.profileLevels.length);

                            for (MediaCodecInfo.CodecProfileLevel level : caps.profileLevels) {
                                Intrinsics.checkNotNullExpressionValue(level, "it");
                                profilesList.add("(profile: " + level.profile + "; level : " + level.level + "])");
                            }

                            String frameRates = caps.getVideoCapabilities().getSupportedFrameRates().toString();
                            Intrinsics.checkNotNullExpressionValue(frameRates, "caps.videoCapabilities.s\u2026rtedFrameRates.toString()");
                            String namePart = mediaCodecInfo.getName() + ": profiles = " +
                                    profilesList.toString() + "; frameRates = " +
                                    frameRates;
                            message += namePart;
                        } catch (IllegalArgumentException e) {
                            message += mediaCodecInfo.getName() + ". NO SUPPORT!";
                        }
                        Log.d("MediaUtils", message);
                    }
                }
            }
        }

        // Candidates are tried in order and the first format with a matching encoder wins, so the
        // order in CodecType sets the priority.
        for (CodecType tryCodec : candidates) {
            String codecName = tryCodec.name();
            MediaFormat mediaFormat = createVideoFormat(size, tryCodec, speed, useFormula, true30fps);
            // Returns null when no encoder accepts every key in the format, including bitrate,
            // profile and level.
            String validatedEncoder = codecList.findEncoderForFormat(mediaFormat);
            Log.d("RecordingParams", "Trying to find optimal encoder by codec = " + codecName);
            if (validatedEncoder != null) {
                // Best match found
                Log.d("RecordingParams", "Found optimal encoder = " + validatedEncoder);
                return mediaFormat;
            }

            Log.w("RecordingParams",
                    new StringBuilder("Cannot use preferred codec configuration = ").append(codec.name()).append(", mime = ")
                            .append(tryCodec.getMimeType())
                            .append(".Downgrade!")
                            .toString());
        }

        // Reached only when no candidate found an encoder.
        StringBuilder builder = new StringBuilder("Fallback to codec = ");
        Log.w("RecordingParams", builder.append(CodecType.H264_BASELINE_FALLBACK.name()).toString());
        return createVideoFormat(size, CodecType.H264_BASELINE_FALLBACK, speed, useFormula, true30fps);
    }

    public static MediaFormat createVideoFormat(Size size, CodecType codec,
                                                float speed, boolean useFormula, boolean forVideo) {
        Log.d("RecordingParams", "Create video format: size = " + size + ", codec = " + codec
                + ", speed = " + speed + ", isExport = " + forVideo);
        MediaFormat mf = MediaFormat.createVideoFormat(codec.getMimeType(), size.getWidth(), size.getHeight());
        mf.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // Frame rate is fixed at 30 whatever the speed.
        mf.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        mf.setInteger(MediaFormat.KEY_CAPTURE_RATE, 30);
        int bitrate = computeBitrate(size.getWidth(), size.getHeight(), codec, speed, useFormula);
        mf.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        Integer profile = codec.getProfile();
        Integer level = codec.getLevel();
        // Profile and level are set only as a pair.
        if (profile != null && level != null) {
            mf.setInteger(MediaFormat.KEY_PROFILE, profile);
            mf.setInteger(MediaFormat.KEY_LEVEL, level);
        }

        // A key frame every 2 s when forVideo, otherwise every 1/6 s, which is every 5 frames at
        // 30 fps.
        float iFrameInterval = forVideo ? 2.0F : 0.16666667F;
        // A float interval is accepted from API 25 on. Older versions take an integer: 2.0 stays
        // 2, while 0.1667 rounds to 0 and is raised to 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            mf.setFloat(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
        } else {
            mf.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, Math.max(1, Math.round(iFrameInterval)));
        }

        return mf;
    }

    public static MediaFormat createDefaultFormat(boolean preferHevc, Size size, float speed) {
        // With true30fps false this always resolves to the single H264_BASELINE_FALLBACK
        // candidate.
        return selectFormat(size, preferHevc, speed, false, false);
    }

    public static int bitrateWithHeadroom(int width, int height, float speed) {
        int bitrate = computeBitrate(width, height, CodecType.H264_BASELINE, speed, false);
        // Adds 131072 bps of headroom; H264_BASELINE never takes the HEVC reduction.
        bitrate += 1024 * 128;
        return bitrate;
    }

    public static int computeBitrate(int width, int height, CodecType codec, float speed, boolean useFormula) {
        int baseBitrate;
        int bitrate;
        if (!useFormula) {
            int minSide = Math.min(height, width);
            VideoResolution.Exact match = null;
            VideoResolution.Exact[] resolutions = VideoResolution.Exact.values();

            // Only the first eight constants of VideoResolution.Exact are scanned, and the first
            // whose size equals the shorter side supplies the bitrate.
            for (int index = 0; index < 8; ++index) {
                VideoResolution.Exact resolution = resolutions[index];
                if (resolution.getSize() == minSide) {
                    match = resolution;
                    break;
                }
            }

            if (match != null) {
                baseBitrate = match.getBitrateBps();
            } else {
                baseBitrate = -1;
            }

            // For a shorter side of 720: 720² * 16 / 9 / 175 * 1024 ≈ 5392677 bps.
            if (baseBitrate == -1) {
                float side = (float) minSide;
                baseBitrate = Math.round(side * side * 16.0F / 9.0F / 175.0F * 1024.0F);
            }

            bitrate = baseBitrate;
            if (codec == CodecType.H265_MAIN) {
                // HEVC gets two thirds, with truncation: 5392677 / 1.5 = 3595118.
                bitrate = (int) (baseBitrate / 1.5);
            }
        } else {
            // This branch uses the full area and skips the HEVC reduction. For 1280x720: 921600 *
            // 16 / 9 / 175 * 1024 ≈ 9586981.
            baseBitrate = Math.round((float) height * (float) width * 16.0F / 9.0F / 175.0F * 1024.0F);
            bitrate = baseBitrate;
        }

        float bitrateFloat = (float) bitrate;
        // Scales by 1 + 0.75*(speed-1): speed 1 leaves the bitrate unchanged, speed 2 turns
        // 4000000 into 7000000, and speed 0.5 gives 0.625 times.
        return Math.round((speed - 1.0F) * bitrateFloat * (float) 3 / (float) 4 + bitrateFloat);
    }

    public static long audioDurationNanos(int byteCount) {
        byte bytesPerFrame = 4;
        long nanosPerSecond = TimeUnit.SECONDS.toNanos(1L);
        // The division by 4 bytes per frame drops a partial frame first, so 19202 bytes counts as
        // 4800 frames. At 48000 frames/s that is 100000000 ns, which is then rounded down to a
        // multiple of 4.
        return alignToFour((long) (byteCount / bytesPerFrame) * nanosPerSecond / (long) 48000);
    }
}
