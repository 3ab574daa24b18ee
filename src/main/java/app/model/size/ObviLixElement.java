/*
 * Value type for one piece of styled text: the string, its frame rectangle, its font asset, a
 * scale factor and a fixOffset flag. The constructor rejects null text, frame or font and resolves
 * defaults from a bit mask. equals, hashCode and toString all use the same five fields, so two
 * elements are equal only when every field matches.
 */
package app.model.size;

import kotlin.jvm.internal.Intrinsics;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.config.FontAsset;

public final class ObviLixElement {

  public final String text;
  public final MultiRect frame;
  public final FontAsset font;
  /**
   * The only mutable field, and it feeds equals and hashCode, so changing it changes the element's
   * hash.
   */
  public float scale;
  public final boolean fixOffset;

  // bits set in defaultMask replace scale (8) and fixOffset (0x10) with their defaults
  public ObviLixElement(String text, MultiRect frame, FontAsset font, float scale, boolean fixOffset, int defaultMask) {
    Intrinsics.checkNotNullParameter(text, "text");
    Intrinsics.checkNotNullParameter(frame, "frame");
    Intrinsics.checkNotNullParameter(font, "font");
    // Example: defaultMask 8 yields scale 1.0 whatever was passed, mask 0 keeps the argument, and
    // mask 0x18 also forces fixOffset to false.
    float actualScale = (defaultMask & 8) != 0 ? 1.0f : scale;
    boolean actualFixOffset = (defaultMask & 0x10) != 0 ? false : fixOffset;
    this.text = text;
    this.frame = frame;
    this.font = font;
    this.scale = actualScale;
    this.fixOffset = actualFixOffset;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof ObviLixElement) {
        ObviLixElement other = (ObviLixElement) o;
        // Scale uses Float.compare, so NaN matches NaN and 0.0 differs from -0.0, which agrees
        // with floatToIntBits in hashCode.
        if (Intrinsics.areEqual(text, other.text) && Intrinsics.areEqual(frame, other.frame)
                && Intrinsics.areEqual(font, other.font) && Float.compare(scale, other.scale) == 0
                && fixOffset == other.fixOffset) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = (text != null ? text.hashCode() : 0) * 31;
    result = (result + (frame != null ? frame.hashCode() : 0)) * 31;
    result = (result + (font != null ? font.hashCode() : 0)) * 31;
    result = (result + Float.floatToIntBits(scale)) * 31;
    return result + (fixOffset ? 1 : 0);
  }

  @Override
  public String toString() {
    return new StringBuilder("ObviLixElement(text=").append(text).append(", frame=").append(frame)
            .append(", font=").append(font).append(", scale=").append(scale).append(", fixOffset=")
            .append(fixOffset).append(")").toString();
  }

}
