/*
 * Configures a watercolor speech-bubble text design on top of the masked speech-bubble base. It
 * supplies fixed font ids, rounded masks, centered alignment and the same three watercolor row
 * masks whatever the words are.
 */
package ly.img.android.pesdk.backend.text_design.layout;

import kotlin.collections.CollectionsKt;

import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ly.img.android.pesdk.backend.text_design.type.Words;

public class ObviLixWatercolor extends ObviLixMaskedSpeechBubble {

  public static final Parcelable.Creator<ObviLixWatercolor> CREATOR =
      new Creator<ObviLixWatercolor>() {
        @Override
        public ObviLixWatercolor createFromParcel(Parcel in) {
          return new ObviLixWatercolor(in);
        }

        @Override
        public ObviLixWatercolor[] newArray(int size) {
          return new ObviLixWatercolor[size];
        }
      };
  /**
   * Font id list handed to the parent constructor along with the design id.
   */
  public static final List<String> fontNames = CollectionsKt.listOf(
      "imgly_font_permanent_marker",
      "imgly_font_wolesbro",
      "imgly_font_wolesbro"
  );
  /**
   * Shared, fixed list of three row masks returned for every call of getRowTypes.
   */
  public static final List<RowType> maskTypes = CollectionsKt
      .listOf(RowType.watercolor01, RowType.watercolor02, RowType.watercolor03);

  public ObviLixWatercolor() {
    super("imgly_text_design_watercolor", fontNames);
  }

  public ObviLixWatercolor(Parcel in) {
    super(in);
  }

  @Override
  public boolean isRounded() {
    return true;
  }

  @Override
  public Paint.Align getAlign() {
    // Every line is centered.
    return Paint.Align.CENTER;
  }

  @Override
  public List<RowType> getRowTypes(Words words) {
    return maskTypes;
  }

}
