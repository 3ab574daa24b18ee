package app.media.encoder;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Default values for the audio encoder format parameters.
 */
public final class AudioFormatDefaults {

  public static final AudioFormatDefaults INSTANCE = new AudioFormatDefaults();

  /**
   * The default AAC encoder parameters
   *
   * @example [
   *   "mime" to FormatParam(String::class, "audio/mp4a-latm"),
   *   "sample-rate" to FormatParam(Int::class, 48000, 44000),
   *   "channel-count" to FormatParam(Int::class, 2, 1),
   *   "channel-mask" to FormatParam(Int::class, null),
   *   "bitrate" to FormatParam(Int::class, 128000)
   * ]
   */
  public static Pair<String, FormatParam>[] parameters;

  static {
    Pair<String, FormatParam>[] pairs = new Pair[5];
    pairs[0] = new Pair<>("mime", new FormatParam(Reflection.getOrCreateKotlinClass(String.class), "audio/mp4a-latm"));
    // The primitive int class is used for the numeric keys, matching the Int types in the
    // documented example.
    Class<Integer> integerType = int.class;
    pairs[1] = new Pair<>("sample-rate", new FormatParam(Reflection.getOrCreateKotlinClass(integerType), 48000, 44000));
    pairs[2] = new Pair<>("channel-count", new FormatParam(Reflection.getOrCreateKotlinClass(integerType), 2, 1));
    // Wrapping null in an array gives fallbacks one null entry. A bare null argument would make
    // the fallbacks array itself null.
    pairs[3] = new Pair<>("channel-mask", new FormatParam(Reflection.getOrCreateKotlinClass(integerType), new Object[]{null}));
    pairs[4] = new Pair<>("bitrate", new FormatParam(Reflection.getOrCreateKotlinClass(integerType), 128000));
    parameters = pairs;
  }

  /**
   * A format parameter type together with its fallback values.
   */
  public static final class FormatParam {
    public final KClass<?> type;
    public final Object[] fallbacks;

    /**
     * Creates a FormatParam with the given type and fallbacks
     */
    public FormatParam(KClass<?> type, Object... fallbacks) {
      this.type = type;
      // The varargs array is kept as passed, so a caller that hands over its own array shares it
      // with this object.
      this.fallbacks = fallbacks;
    }
  }
}
