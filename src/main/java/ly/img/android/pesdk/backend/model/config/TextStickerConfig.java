/*
 * Holds the state of one text sticker (text, font, text color, background color and alignment) and
 * passes it through an Android Parcel. The parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, so both must change together. Equality and hashing cover all
 * five fields.
 */
package ly.img.android.pesdk.backend.model.config;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * This is a data class, to define the current state of a text sticker.
 *
 */
@SuppressWarnings("unused")
public class TextStickerConfig implements Parcelable {
  public String text;
  public FontAsset font;
  public int color;
  public int backgroundColor;
  public Paint.Align align;

  public TextStickerConfig(String s, Paint.Align text_align, FontAsset font_asset, int i,
                           int textBackgroundColor) {
    text = s;
    color = i;
    font = font_asset;
    backgroundColor = textBackgroundColor;
    align = text_align;
  }

  public Typeface getTypeface() {
    // When no font is set, the platform default typeface is used instead of failing on the null
    // font.
    return font == null ? Typeface.DEFAULT : font.getTypeface();
  }

  /**
   * The read order (text, font, color, background color, alignment index) must match writeToParcel
   * exactly, or the fields that follow are misread.
   */
  public TextStickerConfig(Parcel in) {
    text = in.readString();
    font = in.readParcelable(FontAsset.class.getClassLoader());
    color = in.readInt();
    backgroundColor = in.readInt();
    int index = in.readInt();
    // An index of -1 marks a missing alignment; any other value is an ordinal. For example, 1 maps
    // to Paint.Align.CENTER, since the enum declares LEFT, CENTER, RIGHT.
    align = index == -1 ? null : Paint.Align.values()[index];
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(text);
    dest.writeParcelable(font, flags);
    dest.writeInt(color);
    dest.writeInt(backgroundColor);

    // Alignment is stored as its ordinal, with -1 standing for null, so the reader can restore a
    // null alignment.
    int index = align == null ? -1 : align.ordinal();
    dest.writeInt(index);
  }

  public static final Creator<TextStickerConfig> CREATOR = new Creator<TextStickerConfig>() {
    @Override
    public TextStickerConfig createFromParcel(Parcel in) {
      return new TextStickerConfig(in);
    }

    @Override
    public TextStickerConfig[] newArray(int size) {
      return new TextStickerConfig[size];
    }
  };

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || TextStickerConfig.class != o.getClass()) {
      return false;
    }

    TextStickerConfig that = (TextStickerConfig) o;

    // Colors are compared first as cheap int checks; text and font are compared null-safely.
    if (color != that.color) {
      return false;
    }
    if (backgroundColor != that.backgroundColor) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (font != null ? !font.equals(that.font) : that.font != null) {
      return false;
    }
    return align == that.align;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, combined with the usual multiplier 31, so equal configs give
    // equal hashes.
    int result = text != null ? text.hashCode() : 0;
    result = 31 * result + (font != null ? font.hashCode() : 0);
    result = 31 * result + color;
    result = 31 * result + backgroundColor;
    result = 31 * result + (align != null ? align.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("TextStickerConfig{");
    sb.append("text='").append(text).append('\'');
    sb.append(", font=").append(font);
    sb.append(", color=").append(color);
    sb.append(", backgroundColor=").append(backgroundColor);
    sb.append(", align=").append(align);
    sb.append('\'');
    sb.append('}');
    return sb.toString();
  }
}
