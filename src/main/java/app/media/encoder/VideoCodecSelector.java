/*
 * Chooses and configures a video encoder for a requested size. findVideoCodec2 scans the device
 * codec list for an encoder of the given MIME type. buildConfig then searches the aligned widths
 * the codec supports for the width and height that best keep the requested aspect ratio, clamps
 * the bitrate, and configures the codec in encode mode. chooseConfig can build a second, rotated
 * configuration, keeps whichever covers more pixels, and releases the other codec. Each
 * CodecConfig owns a configured MediaCodec, and the caller must release it.
 */
package app.media.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Range;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class VideoCodecSelector {

  public static final VideoCodecSelector INSTANCE = new VideoCodecSelector();

  /**
   * The scan keeps the first encoder that supports the exact size and stops at once through the
   * labelled break. Failing that, it keeps the first encoder whose maximum width and height are at
   * least the request. Passing mask bit 8 sets codecList to null.
   */
  public static MediaCodec findVideoCodec2(VideoCodecSelector selector, String mimeType, int width, int height, List codecList, int defaultMask) throws IOException {
    if ((defaultMask & 8) != 0) {
      codecList = null;
    }
    int codecCount = MediaCodecList.getCodecCount();
    String codecName = null;
    search:
    for (int index = 0; index < codecCount; index++) {
      MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(index);
      Intrinsics.checkNotNullExpressionValue(codecInfo, "codecInfo");
      // Only encoders are considered, and the MIME type is compared ignoring case.
      if (codecInfo.isEncoder()) {
        for (String supportedType : codecInfo.getSupportedTypes()) {
          if (StringsKt.equals(supportedType, mimeType, true)) {
            MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
            Intrinsics.checkNotNullExpressionValue(capabilities, "capabilities");
            MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
            if (videoCapabilities.isSizeSupported(width, height)) {
              codecName = codecInfo.getName();
              break search;
            } else if (codecName == null) {
              Intrinsics.checkNotNullExpressionValue(videoCapabilities, "videoCapabilities");
              Range<Integer> supportedWidths = videoCapabilities.getSupportedWidths();
              Intrinsics.checkNotNullExpressionValue(supportedWidths, "videoCapabilities.supportedWidths");
              int maxWidth = ((Number) supportedWidths.getUpper()).intValue();
              if (maxWidth >= width) {
                Range<Integer> supportedHeights = videoCapabilities.getSupportedHeights();
                Intrinsics.checkNotNullExpressionValue(supportedHeights, "videoCapabilities.supportedHeights");
                if (((Number) supportedHeights.getUpper()).intValue() >= height) {
                  codecName = codecInfo.getName();
                }
              }
            }
          }
        }
      }
    }
    // If no encoder matched, the method falls back to the platform's default AVC encoder instead
    // of returning null.
    MediaCodec codec = codecName != null ? MediaCodec.createByCodecName(codecName) : null;
    if (codec == null) {
      codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
    }
    Intrinsics.checkNotNullExpressionValue(codec, "findVideoCodec(mimeType,\u2026ByType(DEFAULT_MIME_TYPE)");
    return codec;
  }

  /**
   * With tryRotated set, the method builds a second configuration with width and height swapped
   * and rotation 90. Both configurations hold a live codec, so the one not returned is released
   * here.
   */
  public final CodecConfig chooseConfig(int width, int height, int bitRate, int frameRate, int iFrameInterval, String mimeType, boolean tryRotated) {
    Intrinsics.checkNotNullParameter(mimeType, "mimeType");
    CodecConfig codecConfig = buildConfig(width, height, bitRate, frameRate, iFrameInterval, mimeType, 0);
    if (!tryRotated) {
      return codecConfig;
    }
    CodecConfig rotatedConfig = buildConfig(height, width, bitRate, frameRate, iFrameInterval, mimeType, 90);
    // The comparison is strict, so when both areas are equal the unrotated configuration is kept.
    if (codecConfig.area < rotatedConfig.area) {
      codecConfig.codec.release();
      return rotatedConfig;
    }
    rotatedConfig.codec.release();
    return codecConfig;
  }

  public final CodecConfig buildConfig(int requestedWidth, int requestedHeight, int bitRate, int frameRate, int iFrameInterval, String mimeType, int rotation) {
    int width = requestedWidth;
    int height = requestedHeight;
    MediaCodec codec;
    try {
      codec = findVideoCodec2(this, mimeType, width, height, null, 8);
    } catch (IOException e) {
      e.printStackTrace();
      throw new RuntimeException();
    }
    MediaCodecInfo codecInfo = codec.getCodecInfo();
    MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
    Intrinsics.checkNotNullExpressionValue(capabilities, "capabilities");
    MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
    Intrinsics.checkNotNullExpressionValue(videoCapabilities, "videoCapabilities");
    Range<Integer> supportedWidths = videoCapabilities.getSupportedWidths();
    Intrinsics.checkNotNullExpressionValue(supportedWidths, "videoCapabilities.supportedWidths");
    Integer lower = supportedWidths.getLower();
    Range<Integer> supportedWidths1 = videoCapabilities.getSupportedWidths();
    Intrinsics.checkNotNullExpressionValue(supportedWidths1, "videoCapabilities.supportedWidths");
    Comparable upper = supportedWidths1.getUpper();
    Intrinsics.checkNotNullExpressionValue(upper, "videoCapabilities.supportedWidths.upper");
    int maxWidth = ((Number) upper).intValue();
    int widthAlignment = videoCapabilities.getWidthAlignment();
    float widthFloat = (float) width;
    // The width is rounded up to the next multiple of the codec's width alignment and capped at
    // its maximum width. It is rounded down instead only when width divided by alignment is below
    // 0.5. Example: 1080 with alignment 16 gives 1080/16 = 67.5, so (16 - 8) % 16 = 8 is added,
    // giving 1088.
    int min = Math.min(maxWidth, widthFloat / widthAlignment < 0.5 ? width - (width % widthAlignment) : ((widthAlignment - (width % widthAlignment)) % widthAlignment) + width);
    // height must be nonzero here; the ratio is the target that every candidate width below is
    // scored against.
    float aspectRatio = widthFloat / ((float) height);
    float bestDiff = Float.MAX_VALUE;
    Intrinsics.checkNotNullExpressionValue(lower, "from");
    // The candidates run from the rounded width down to the codec's minimum width, in steps of one
    // width alignment. The check that follows skips the loop when that range is empty.
    IntProgression range = RangesKt.step(RangesKt.downTo(min, lower), videoCapabilities.getWidthAlignment());
    int first = range.getFirst();
    int last = range.getLast();
    int step = range.getStep();
    // Try every aligned width and keep the one whose clamped height best matches the aspect ratio
    if (step >= 0 ? first <= last : first >= last) {
      while (true) {
        float candidateWidth = (float) first;
        int targetHeight = MathKt.roundToInt(candidateWidth / aspectRatio);
        int heightAlignment = videoCapabilities.getHeightAlignment();
        // The target height is aligned with the same rule used for the width above.
        int alignedHeight = (float) targetHeight / ((float) heightAlignment) < 0.5f ? targetHeight - (targetHeight % heightAlignment) : ((heightAlignment - (targetHeight % heightAlignment)) % heightAlignment) + targetHeight;
        // The height is then clamped to what the codec supports for this exact width. Example: for
        // a 1920x1080 request with both alignments 16, the first candidate 1920 targets 1080,
        // aligns it to 1088, and scores |1920/1088 - 1.7778| ≈ 0.013.
        Integer newHeight = videoCapabilities.getSupportedHeightsFor(first).clamp(alignedHeight);
        float diff = Math.abs((candidateWidth / newHeight.intValue()) - aspectRatio);
        // Only a strictly smaller difference replaces the current best. Widths are tried from
        // largest to smallest, so ties keep the larger width.
        if (bestDiff > diff) {
          Intrinsics.checkNotNullExpressionValue(newHeight, "newHeight");
          height = newHeight;
          width = first;
          bestDiff = diff;
        }
        if (first == last) {
          break;
        }
        first += step;
      }
    }
    int current = bitRate;
    // The requested bitrate is clamped into the codec's supported bitrate range before it is
    // written to the format.
    int clampedBitRate = ((Number) videoCapabilities.getBitrateRange().clamp(Integer.valueOf(current))).intValue();
    MediaFormat format = MediaFormat.createVideoFormat(mimeType, width, height);
    // The colour format is set to surface input, so frames are fed to the encoder through a
    // Surface rather than through byte buffers.
    format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
    format.setInteger(MediaFormat.KEY_BIT_RATE, clampedBitRate);
    format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
    format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
    codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    Intrinsics.checkNotNullExpressionValue(format, "format");
    return new CodecConfig(codec, format, rotation);
  }

    /**
     * A configured encoder together with its format and rotation.
     */
    public static final class CodecConfig {
      public final MediaCodec codec;
      public final MediaFormat format;
      public final int rotation;
      public final int height;
      public final int width;
      /**
       * Width and height are read back from the format, so the area is that of the final aligned
       * and clamped size; chooseConfig compares this value.
       */
      public final int area;

      public CodecConfig(MediaCodec mediaCodec, MediaFormat mediaFormat, int rotation) {
        Intrinsics.checkNotNullParameter(mediaCodec, "codec");
        Intrinsics.checkNotNullParameter(mediaFormat, "format");
        this.codec = mediaCodec;
        this.format = mediaFormat;
        this.rotation = rotation;
        this.width = mediaFormat.getInteger(MediaFormat.KEY_WIDTH);
        this.height = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
        this.area = this.width * this.height;
      }
    }
}
