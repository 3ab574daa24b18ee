package ly.img.android.pesdk.backend.text_design.layout.legacy;

import android.os.Parcel;
import android.os.Parcelable;

import sdk.core.base.common.model.utils.version.SemVersion;
import ly.img.android.pesdk.backend.text_design.layout.ObviLixSunshine;

public class ObviLixSunshine_V3_5_0 extends ObviLixSunshine {
  public static final Creator<ObviLixSunshine_V3_5_0> CREATOR =
      new Creator<ObviLixSunshine_V3_5_0>() {
        @Override
        public ObviLixSunshine_V3_5_0 createFromParcel(Parcel in) {
          return new ObviLixSunshine_V3_5_0(in);
        }

        @Override
        public ObviLixSunshine_V3_5_0[] newArray(int size) {
          return new ObviLixSunshine_V3_5_0[size];
        }
      };

  /**
   * Both constructors apply the same insets and spacing after super. A parcel-restored instance
   * therefore also ends up with these values, whatever super(in) restored.
   */
  public ObviLixSunshine_V3_5_0() {
    super("imgly_text_design_sunshine", ObviLixSunshine.defaultFonts);

    relativeInsets.setTop(0.0f);
    // Left and right insets are 0.3 each, and top and bottom are 0.
    relativeInsets.setLeft(0.3f);
    relativeInsets.setBottom(0.0f);
    relativeInsets.setRight(0.3f);

    spacing = 0.025f;
    version = new SemVersion(3,5,0);
  }

  public ObviLixSunshine_V3_5_0(Parcel in) {
    super(in);

    relativeInsets.setTop(0.0f);
    relativeInsets.setLeft(0.3f);
    relativeInsets.setBottom(0.0f);
    relativeInsets.setRight(0.3f);

    spacing = 0.025f;
    version = new SemVersion(3,5,0);
  }

  @Override
  public SemVersion getVersion() {
    return version;
  }

  /**
   * This is final, so each constructor must assign it.
   */
  public final SemVersion version;
}
