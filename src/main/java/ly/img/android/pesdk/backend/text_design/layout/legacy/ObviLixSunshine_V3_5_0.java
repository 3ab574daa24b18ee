/*
 * Pins the sunshine design to version 3.5.0 with fixed horizontal insets and spacing. Both
 * constructors let the parent set up first, then overwrite the insets and spacing with the same
 * values.
 */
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

  public ObviLixSunshine_V3_5_0() {
    // Uses the parent's shared permanent-marker font list with the sunshine design id.
    super("imgly_text_design_sunshine", ObviLixSunshine.permanentMarkerFonts);

    // Set after super so these values replace whatever the parent chose: no vertical inset and 0.3
    // of relative inset on the left and right.
    getRelativeInsets().top = 0.0f;
    getRelativeInsets().left = 0.3f;
    getRelativeInsets().bottom = 0.0f;
    getRelativeInsets().right = 0.3f;

    // Spacing is fixed at 0.025 for this version.
    setSpacing(0.025f);
    version = new SemVersion(3,5,0);
  }

  public ObviLixSunshine_V3_5_0(Parcel in) {
    // The same insets and spacing are applied after reading the parcel, so a restored instance
    // matches a freshly built one even if the parcel held other values.
    super(in);

    getRelativeInsets().top = 0.0f;
    getRelativeInsets().left = 0.3f;
    getRelativeInsets().bottom = 0.0f;
    getRelativeInsets().right = 0.3f;

    setSpacing(0.025f);
    version = new SemVersion(3,5,0);
  }

  @Override
  public SemVersion getVersion() {
    return version;
  }

  /**
   * Assigned in each constructor, so every instance reports 3.5.0.
   */
  public final SemVersion version;
}
