/*
 * Pins the blocks-light design to version 3.5.0 and lays out lines one block per line. For each
 * line it picks a font by line index, builds fresh attributes, lets createBlock turn the words
 * into a layout, updates its elements and collects it. The returned list keeps the input line
 * order.
 */
package ly.img.android.pesdk.backend.text_design.layout.legacy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import sdk.core.base.common.model.utils.version.SemVersion;
import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.text_design.layout.ObviLixBlocksLight;
import ly.img.android.pesdk.backend.text_design.type.Words;
import text.design.attributes.ObviLixAttributes;
import text.design.layout.base.TextLayout;

public class ObviLixBlocksLight_V3_5_0 extends ObviLixBlocksLight {

  /**
   * Fixed at 3.5.0 for every instance and returned by getVersion.
   */
  public final SemVersion version = new SemVersion(3, 5, 0);

  public static final Parcelable.Creator<ObviLixBlocksLight_V3_5_0> CREATOR =
      new Parcelable.Creator<ObviLixBlocksLight_V3_5_0>() {
        @Override
        public ObviLixBlocksLight_V3_5_0 createFromParcel(Parcel in) {
          return new ObviLixBlocksLight_V3_5_0(in);
        }

        @Override
        public ObviLixBlocksLight_V3_5_0[] newArray(int size) {
          return new ObviLixBlocksLight_V3_5_0[size];
        }
      };

  public ObviLixBlocksLight_V3_5_0() {
    super();
  }

  public ObviLixBlocksLight_V3_5_0(Parcel in) {
    super(in);
  }

  @Override
  public List<TextLayout> layoutLines(ArrayList<Words> lines, float maxWidth) {
    int numLines = lines.size();
    ArrayList<TextLayout> textLayouts = new ArrayList<TextLayout>(numLines);

    for (int lineIndex = 0; lineIndex < numLines; lineIndex++) {
      Words words = lines.get(lineIndex);

      // The font is chosen from both the line's position and its words, so the same words can get
      // a different font on another line.
      FontAsset font = selectFont(lineIndex, lines.get(lineIndex));

      // 30 marks the parameters that keep their default values
      ObviLixAttributes textLineAttributes = new ObviLixAttributes(font, 0, 0, null, 0.0f, 30);

      // Each line gets its own attributes object, so changes createBlock makes to it stay with that
      // line.
      TextLayout textLayout = createBlock(words, lineIndex, maxWidth, textLineAttributes);

      // Runs on every block before it is stored, so each layout in the returned list already has
      // its elements updated.
      textLayout.updateElements();

      textLayouts.add(textLayout);
    }

    return textLayouts;
  }

  @Override
  public SemVersion getVersion() {
    return version;
  }
}
