/*
 * Holds a banderole style as a value: a background image, a font id and relative insets around the
 * text. Four preset instances are built in the static initializer, each with its own MultiRect,
 * and CREATOR is created there after them. Parcelling writes and reads the three fields in the
 * same order, image, fontId, then insets, so both sides must change together. equals and hashCode
 * both cover all three fields, so two banderoles with equal parts are interchangeable as map keys.
 */
package ly.img.android.pesdk.backend.text_design.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;

public final class ObviLixBanderole implements Parcelable {

  /**
   * The constructor stores these as given references; equality and hashing depend on all three.
   */
  public final ImageSource image;
  public final String fontId;
  public final MultiRect relativeInsets;

  /**
   * Presets differ in image, font and insets; for example SMALL uses 0.05 top and bottom and 0.2
   * left and right, while BLACK_BACKGROUND uses 0.05 on all four sides.
   */
  public static final ObviLixBanderole SMALL;
  public static final ObviLixBanderole BLACK_BACKGROUND;
  public static final ObviLixBanderole CELEBRATE_01;
  public static final ObviLixBanderole CELEBRATE_02;
  public static final Creator<ObviLixBanderole> CREATOR;
  static {
    ImageSource image = ImageSource.create(R.drawable.imgly_text_design_asset_banderole_small);

    // A separate MultiRect is obtained for each preset, so no two presets share one insets object.
    MultiRect rect = MultiRect.obtain();
    rect.top = 0.05f;
    rect.left = 0.2f;
    rect.bottom = 0.05f;
    rect.right = 0.2f;

    SMALL = new ObviLixBanderole(image, "imgly_font_campton_bold", rect);
    // The local image variable is reused for the next preset; SMALL already holds the earlier
    // reference.
    image = ImageSource.create(R.drawable.imgly_text_design_asset_black_background);
    MultiRect imgContentRect = MultiRect.obtain();
    imgContentRect.top = 0.05f;
    imgContentRect.left = 0.05f;
    imgContentRect.bottom = 0.05f;
    imgContentRect.right = 0.05f;
    BLACK_BACKGROUND =  new ObviLixBanderole(image, "imgly_font_campton_bold", imgContentRect);
    image = ImageSource.create(R.drawable.imgly_text_design_asset_celebrate_01);
    MultiRect rect2 = MultiRect.obtain();
    rect2.top = 0.05f;
    rect2.left = 0.2f;
    rect2.bottom = 0.05f;
    rect2.right = 0.2f;
    CELEBRATE_01 =  new ObviLixBanderole(image, "imgly_font_rasa_500", rect2);
    image = ImageSource.create(R.drawable.imgly_text_design_asset_celebrate_02);
    MultiRect rect3 = MultiRect.obtain();
    rect3.top = 0.05f;
    rect3.left = 0.2f;
    rect3.bottom = 0.05f;
    rect3.right = 0.2f;
    CELEBRATE_02 =  new ObviLixBanderole(image, "imgly_font_rasa_500", rect3);
    // Reading mirrors writeToParcel: image first, then the font string, then the insets rect.
    CREATOR = new Creator<ObviLixBanderole>() {
      @Override
      public ObviLixBanderole createFromParcel(Parcel p) {
        // The ImageSource class loader is passed so the parcelled image can be rebuilt as its
        // concrete type.
        Parcelable parcelable = p.readParcelable(ImageSource.class.getClassLoader());
        // A null image, font or insets in the parcel throws here instead of producing a banderole
        // with a missing part.
        Intrinsics.checkNotNull(parcelable);
        ImageSource img = (ImageSource)parcelable;
        String value = p.readString();
        Intrinsics.checkNotNull(value);
        String font = value;
        parcelable = p.readParcelable(MultiRect.class.getClassLoader());
        Intrinsics.checkNotNull(parcelable);
        MultiRect rect = (MultiRect)parcelable;
        return new ObviLixBanderole(img, font, rect);
      }

      @Override
      public ObviLixBanderole[] newArray(int size) {
        return new ObviLixBanderole[size];
      }
    };
  }

  /**
   * No checks or copies are made; the arguments become the final fields directly.
   */
  public ObviLixBanderole(ImageSource image, String fontId, MultiRect relativeInsets) {
    super();
    this.image = image;
    this.fontId = fontId;
    this.relativeInsets = relativeInsets;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object other) {
    // Identical references are equal at once; otherwise the other object must be a banderole whose
    // image, fontId and insets all match through null-tolerant comparison.
    if (this != other) {
      if (other instanceof ObviLixBanderole) {
        ObviLixBanderole banderole = (ObviLixBanderole)other;
        if (Intrinsics.areEqual(this.image, banderole.image) && Intrinsics.areEqual(this.fontId, banderole.fontId) && Intrinsics.areEqual(this.relativeInsets, banderole.relativeInsets)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Combines the three hashes with multiplier 31 and counts null as 0; if each part hashed to 1,
    // the result would be (1*31 + 1)*31 + 1 = 993.
    int imageHash = (this.image != null ? this.image.hashCode() : 0) * 31;
    int fontHash = (imageHash + (this.fontId != null ? this.fontId.hashCode() : 0)) * 31;
    return fontHash + (this.relativeInsets != null ? this.relativeInsets.hashCode() : 0);
  }

  @Override
  public String toString() {
    // Lists all three fields in declaration order.
    StringBuilder b = new StringBuilder();
    b.append("ObviLixBanderole(image=");
    b.append(this.image);
    b.append(", fontId=");
    b.append(this.fontId);
    b.append(", relativeInsets=");
    b.append(this.relativeInsets);
    b.append(")");
    return b.toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Field order here must match createFromParcel; the nested parcelables are written with flags
    // 0.
    dest.writeParcelable(this.image, 0);
    dest.writeString(this.fontId);
    dest.writeParcelable(this.relativeInsets, 0);
  }
}
