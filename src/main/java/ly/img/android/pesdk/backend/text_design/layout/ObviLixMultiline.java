/*
 * Defines a text design that turns each line of words into a masked multiline block, always
 * left-aligned and never flipped, after upper-casing the text the parent formats. The no-argument
 * constructor passes a one-entry font list and the design id to the parent, and the parcel
 * constructor restores state through the parent.
 */
package ly.img.android.pesdk.backend.text_design.layout;

import android.os.Parcel;
import android.os.Parcelable;

import text.design.attributes.ObviLixAttributes;
import text.design.layout.base.TextLayout;
import text.design.layout.masked.MaskedLayout;
import text.design.layout.masked.MaskedMultilineLayout;

import java.util.List;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.text_design.type.Words;

import android.graphics.Paint;

import kotlin.collections.CollectionsKt;

public class ObviLixMultiline extends ObviLixMasked {

  public static final Parcelable.Creator<ObviLixMultiline> CREATOR =
      new Creator<ObviLixMultiline>() {
        @Override
        public ObviLixMultiline createFromParcel(Parcel in) {
          return new ObviLixMultiline(in);
        }

        @Override
        public ObviLixMultiline[] newArray(int size) {
          return new ObviLixMultiline[size];
        }
      };

  /**
   * Single-entry font list handed to the parent constructor, so every line of this design can only
   * use this font.
   */
  public static final List<String> defaultFonts2 = CollectionsKt.listOf("imgly_font_abril_fatface_regular");

  public ObviLixMultiline() {
    super("imgly_text_design_multiline", defaultFonts2);
  }

  public ObviLixMultiline(Parcel in) {
    super(in);
  }

  @Override
  public TextLayout createBlock(Words words, int lineIndex, float width,
      ObviLixAttributes attributes) {

    // Mutates the attributes object the caller passed in, so the caller sees LEFT alignment
    // afterwards.
    attributes.setAlignment(Paint.Align.LEFT);
    // 3616 marks the parameters that keep their default values
    MaskedLayout layout = new MaskedMultilineLayout(words, width, attributes, null,
        MultiRect.obtainEmpty(), null, -1, 0.0f, true, 0.0f, 0.0f, false, 3616);
    // Both flip flags are cleared explicitly so the returned block is never mirrored, whatever the
    // layout defaulted to.
    layout.flipHorizontal = false;
    layout.flipVertical = false;
    return layout;
  }

  @Override
  public String formatText(String inputText) {
    // The parent's formatting runs first and upper-casing is applied to its result, using the
    // default locale of String.toUpperCase().
    String upperCase = super.formatText(inputText).toUpperCase();
    return upperCase;
  }

  /**
   * Always reports that line alignment is not pseudo-random.
   */
  public boolean isPseudoRandomAlignment() {
    return false;
  }
}
